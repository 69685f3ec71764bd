/*
 * Exposes KeyModule.provide() as a Dagger Factory of MasterMainViewModel's key string. Both get()
 * and the static provide() return that string after Preconditions.checkNotNullFromProvides
 * confirms it is non-null, and create() returns one lazily built instance kept in InstanceHolder.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MasterMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MasterMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MasterMainViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MasterMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
        new MasterMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
