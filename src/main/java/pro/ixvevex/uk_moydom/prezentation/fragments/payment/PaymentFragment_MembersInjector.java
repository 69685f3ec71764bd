/*
 * Fills the paymentHelper field of a PaymentFragment. injectMembers takes a PaymentHelper from the
 * stored provider on every call and passes it to the static injectPaymentHelper, which assigns the
 * field directly.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.system.PaymentHelper;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<PaymentHelper> paymentHelperProvider;

  public PaymentFragment_MembersInjector(Provider<PaymentHelper> paymentHelperProvider) {
    this.paymentHelperProvider = paymentHelperProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<PaymentHelper> paymentHelperProvider) {
    return new PaymentFragment_MembersInjector(paymentHelperProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // A new call to the provider happens for each fragment injected.
    injectPaymentHelper(instance, paymentHelperProvider.get());
  }

  public static void injectPaymentHelper(PaymentFragment instance, PaymentHelper paymentHelper) {
    // The field is written from another class, so it must not be private in PaymentFragment.
    instance.paymentHelper = paymentHelper;
  }
}
