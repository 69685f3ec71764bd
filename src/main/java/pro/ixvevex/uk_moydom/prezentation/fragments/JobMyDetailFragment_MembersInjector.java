/*
 * Injects JobMyDetailFragment's paymentHelper field: create wraps a PaymentHelper provider, and
 * injectMembers fetches one instance from it and hands it to the static injectPaymentHelper, which
 * writes the field.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.system.PaymentHelper;

/**
 * Sets paymentHelper on a JobMyDetailFragment after it is constructed.
 */
public final class JobMyDetailFragment_MembersInjector implements MembersInjector<JobMyDetailFragment> {
  private final Provider<PaymentHelper> paymentHelperProvider;

  public JobMyDetailFragment_MembersInjector(Provider<PaymentHelper> paymentHelperProvider) {
    this.paymentHelperProvider = paymentHelperProvider;
  }

  public static MembersInjector<JobMyDetailFragment> create(
      Provider<PaymentHelper> paymentHelperProvider) {
    return new JobMyDetailFragment_MembersInjector(paymentHelperProvider);
  }

  @Override
  public void injectMembers(JobMyDetailFragment instance) {
    // get() runs on every injection, so the binding's scope decides whether fragments share one
    // PaymentHelper.
    injectPaymentHelper(instance, paymentHelperProvider.get());
  }

  public static void injectPaymentHelper(JobMyDetailFragment instance, PaymentHelper paymentHelper) {
    instance.paymentHelper = paymentHelper;
  }
}
