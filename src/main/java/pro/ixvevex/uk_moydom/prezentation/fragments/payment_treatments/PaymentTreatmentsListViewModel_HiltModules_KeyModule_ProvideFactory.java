/*
 * Exposes the PaymentTreatmentsListViewModel key string to Dagger as a Factory. get() and the
 * static provide() both return KeyModule.provide() through checkNotNullFromProvides, so a null is
 * rejected at once rather than added to the key set.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentTreatmentsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentTreatmentsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaymentTreatmentsListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization runs once, so create() always hands back this single stateless instance.
   */
  private static final class InstanceHolder {
    private static final PaymentTreatmentsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentTreatmentsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
