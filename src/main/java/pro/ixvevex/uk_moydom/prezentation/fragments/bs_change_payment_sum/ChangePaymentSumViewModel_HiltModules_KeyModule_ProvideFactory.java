/*
 * Serves the key string from ChangePaymentSumViewModel_HiltModules.KeyModule as a Dagger Factory.
 * get() delegates to the static provide(), which wraps KeyModule.provide in a not-null check.
 * Having no fields, the factory is shared through a lazily initialised holder returned by
 * create().
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.bs_change_payment_sum;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePaymentSumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangePaymentSumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangePaymentSumViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChangePaymentSumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePaymentSumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
