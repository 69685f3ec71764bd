/*
 * Exposes the key string from BarriersViewModel_HiltModules.KeyModule as a Dagger Factory. Both
 * get() and the static provide() go through KeyModule.provide with a not-null check. Since the
 * factory holds no state, create() returns one shared instance from a holder class that is
 * initialised on first use.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.bs_barriers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BarriersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BarriersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BarriersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BarriersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BarriersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
