/*
 * Fills the paymentHelper field of PaymentTreatmentsListFragment for Dagger. injectMembers takes a
 * value from the provider on each call and delegates to the static injectPaymentHelper, which
 * assigns the field directly. Because of that direct assignment, the field must stay visible
 * within this package.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.system.PaymentHelper;

public final class PaymentTreatmentsListFragment_MembersInjector implements MembersInjector<PaymentTreatmentsListFragment> {
  private final Provider<PaymentHelper> paymentHelperProvider;

  public PaymentTreatmentsListFragment_MembersInjector(
      Provider<PaymentHelper> paymentHelperProvider) {
    this.paymentHelperProvider = paymentHelperProvider;
  }

  public static MembersInjector<PaymentTreatmentsListFragment> create(
      Provider<PaymentHelper> paymentHelperProvider) {
    return new PaymentTreatmentsListFragment_MembersInjector(paymentHelperProvider);
  }

  /**
   * The field stays unset until this runs, so the fragment should not use paymentHelper before
   * injection.
   */
  @Override
  public void injectMembers(PaymentTreatmentsListFragment instance) {
    injectPaymentHelper(instance, paymentHelperProvider.get());
  }

  public static void injectPaymentHelper(PaymentTreatmentsListFragment instance,
      PaymentHelper paymentHelper) {
    instance.paymentHelper = paymentHelper;
  }
}
