/*
 * Supplies a JobListFragment with a PaymentHelper through Dagger's MembersInjector contract:
 * injectMembers takes one helper from the stored Provider and passes it to the static setter.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.system.PaymentHelper;

public final class JobListFragment_MembersInjector implements MembersInjector<JobListFragment> {
  private final Provider<PaymentHelper> paymentHelperProvider;

  public JobListFragment_MembersInjector(Provider<PaymentHelper> paymentHelperProvider) {
    this.paymentHelperProvider = paymentHelperProvider;
  }

  public static MembersInjector<JobListFragment> create(
      Provider<PaymentHelper> paymentHelperProvider) {
    return new JobListFragment_MembersInjector(paymentHelperProvider);
  }

  @Override
  public void injectMembers(JobListFragment instance) {
    // Calls get() again on every injection, so whether fragments share one helper depends on the
    // provider's scope.
    injectPaymentHelper(instance, paymentHelperProvider.get());
  }

  public static void injectPaymentHelper(JobListFragment instance, PaymentHelper paymentHelper) {
    // Assigns the field directly, so paymentHelper must stay non-private and package-visible.
    instance.paymentHelper = paymentHelper;
  }
}
