/*
 * Exposes the meters view-model key string as a Dagger Factory. create always returns the single
 * instance from the nested holder. get() and the static provide() both read KeyModule.provide(),
 * and Dagger's non-null check rejects a null result.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.meters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MetersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MetersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MetersViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialisation of this holder builds the shared factory once, on first use.
   */
  private static final class InstanceHolder {
    private static final MetersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MetersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
