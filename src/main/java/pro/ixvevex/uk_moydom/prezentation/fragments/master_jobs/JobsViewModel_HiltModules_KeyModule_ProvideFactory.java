/*
 * Exposes KeyModule.provide() as a Dagger Factory of JobsViewModel's key string. Both get() and
 * the static provide() return that string after Preconditions.checkNotNullFromProvides confirms it
 * is non-null, and create() returns one lazily built instance kept in InstanceHolder.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JobsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final JobsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
