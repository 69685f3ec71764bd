/*
 * Builds PaymentTreatmentsListViewModel for Dagger from one provider of
 * GetPaymentTreatmentsUseCase. Each get() call draws a use case from the provider and passes it to
 * newInstance, which calls the view model constructor. create() only wraps the provider in a new
 * factory.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.domain.usecase.jobs.GetPaymentTreatmentsUseCase;

public final class PaymentTreatmentsListViewModel_Factory implements Factory<PaymentTreatmentsListViewModel> {
  private final Provider<GetPaymentTreatmentsUseCase> getPaymentTreatmentsUseCaseProvider;

  public PaymentTreatmentsListViewModel_Factory(
      Provider<GetPaymentTreatmentsUseCase> getPaymentTreatmentsUseCaseProvider) {
    this.getPaymentTreatmentsUseCaseProvider = getPaymentTreatmentsUseCaseProvider;
  }

  @Override
  public PaymentTreatmentsListViewModel get() {
    return newInstance(getPaymentTreatmentsUseCaseProvider.get());
  }

  public static PaymentTreatmentsListViewModel_Factory create(
      Provider<GetPaymentTreatmentsUseCase> getPaymentTreatmentsUseCaseProvider) {
    return new PaymentTreatmentsListViewModel_Factory(getPaymentTreatmentsUseCaseProvider);
  }

  /**
   * Lets callers that already hold a use case build the view model without Dagger or a provider.
   */
  public static PaymentTreatmentsListViewModel newInstance(
      GetPaymentTreatmentsUseCase getPaymentTreatmentsUseCase) {
    return new PaymentTreatmentsListViewModel(getPaymentTreatmentsUseCase);
  }
}
