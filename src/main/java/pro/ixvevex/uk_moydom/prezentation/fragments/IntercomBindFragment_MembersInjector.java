/*
 * Injects a PaymentHelper into an IntercomBindFragment: injectMembers takes one from the provider
 * and hands it to the static injectPaymentHelper, which writes the fragment's paymentHelper field
 * directly.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.system.PaymentHelper;

public final class IntercomBindFragment_MembersInjector implements MembersInjector<IntercomBindFragment> {
  private final Provider<PaymentHelper> paymentHelperProvider;

  public IntercomBindFragment_MembersInjector(Provider<PaymentHelper> paymentHelperProvider) {
    this.paymentHelperProvider = paymentHelperProvider;
  }

  public static MembersInjector<IntercomBindFragment> create(
      Provider<PaymentHelper> paymentHelperProvider) {
    return new IntercomBindFragment_MembersInjector(paymentHelperProvider);
  }

  @Override
  public void injectMembers(IntercomBindFragment instance) {
    // The provider is asked again for every fragment injected, so whether fragments share one
    // helper depends on how the provider is scoped.
    injectPaymentHelper(instance, paymentHelperProvider.get());
  }

  public static void injectPaymentHelper(IntercomBindFragment instance, PaymentHelper paymentHelper) {
    instance.paymentHelper = paymentHelper;
  }
}
