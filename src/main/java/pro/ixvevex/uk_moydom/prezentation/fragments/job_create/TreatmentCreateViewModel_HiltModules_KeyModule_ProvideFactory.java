/*
 * Exposes KeyModule.provide() as a Dagger Factory of TreatmentCreateViewModel's key string. Both
 * get() and the static provide() return that string after Preconditions.checkNotNullFromProvides
 * confirms it is non-null, and create() returns one lazily built instance kept in InstanceHolder.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.job_create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TreatmentCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TreatmentCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TreatmentCreateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TreatmentCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TreatmentCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
