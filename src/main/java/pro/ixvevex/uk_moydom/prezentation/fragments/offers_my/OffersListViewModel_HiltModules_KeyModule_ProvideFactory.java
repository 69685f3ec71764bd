/*
 * Wraps KeyModule.provide as a Dagger Factory of String. get() and the static provide() both
 * return the class-name key after a non-null check. create() returns one shared instance.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.offers_my;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OffersListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OffersListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(OffersListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single instance is built on first use of create(), through JVM class initialisation of
   * this holder.
   */
  private static final class InstanceHolder {
    private static final OffersListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OffersListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
