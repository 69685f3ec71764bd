package pro.ixvevex.uk_moydom.prezentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.system.PaymentHelper;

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
    injectPaymentHelper(instance, paymentHelperProvider.get());
  }

  public static void injectPaymentHelper(JobMyDetailFragment instance, PaymentHelper paymentHelper) {
    instance.paymentHelper = paymentHelper;
  }
}
