/*
 * Exposes KeyModule.provide as a Dagger Factory of String. get() and the static provide() return
 * the class-name key after a non-null check. create() always returns the same instance.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.passes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PassesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PassesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, rather than passing a null key on.
    return Preconditions.checkNotNullFromProvides(PassesListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is built lazily, when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final PassesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PassesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
