/*
 * Hands KeyModule's class-name string to Dagger as a Factory of String. create returns one shared
 * instance held in a nested holder class. Both get() and the static provide() call
 * KeyModule.provide() and pass the result through Dagger's non-null check, which throws on null.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MasterServicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MasterServicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MasterServicesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on first access, so the shared instance is built once, when
   * create is first called.
   */
  private static final class InstanceHolder {
    private static final MasterServicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MasterServicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
