/*
 * Builds PaymentHistoryViewModel instances for Dagger from two use-case providers. The constructor
 * only stores the providers. Each get() call pulls one instance from each provider and hands both
 * to newInstance, which calls the view model constructor with the 1s use case first and the
 * Kvartplata use case second.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment_history;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.domain.usecase.payment.GetPaymentHistory1sUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.payment.GetPaymentHistoryKvartplataUseCase;

public final class PaymentHistoryViewModel_Factory implements Factory<PaymentHistoryViewModel> {
  private final Provider<GetPaymentHistory1sUseCase> getPaymentHistory1sUseCaseProvider;

  private final Provider<GetPaymentHistoryKvartplataUseCase> getPaymentHistoryKvartplataUseCaseProvider;

  public PaymentHistoryViewModel_Factory(
      Provider<GetPaymentHistory1sUseCase> getPaymentHistory1sUseCaseProvider,
      Provider<GetPaymentHistoryKvartplataUseCase> getPaymentHistoryKvartplataUseCaseProvider) {
    this.getPaymentHistory1sUseCaseProvider = getPaymentHistory1sUseCaseProvider;
    this.getPaymentHistoryKvartplataUseCaseProvider = getPaymentHistoryKvartplataUseCaseProvider;
  }

  /**
   * Both providers are asked again on every call, so whether the use cases are shared or fresh
   * depends on how those providers are scoped, not on this factory.
   */
  @Override
  public PaymentHistoryViewModel get() {
    return newInstance(getPaymentHistory1sUseCaseProvider.get(), getPaymentHistoryKvartplataUseCaseProvider.get());
  }

  public static PaymentHistoryViewModel_Factory create(
      Provider<GetPaymentHistory1sUseCase> getPaymentHistory1sUseCaseProvider,
      Provider<GetPaymentHistoryKvartplataUseCase> getPaymentHistoryKvartplataUseCaseProvider) {
    return new PaymentHistoryViewModel_Factory(getPaymentHistory1sUseCaseProvider, getPaymentHistoryKvartplataUseCaseProvider);
  }

  /**
   * Static entry point for callers that already hold both use cases; it builds the view model with
   * no providers involved.
   */
  public static PaymentHistoryViewModel newInstance(GetPaymentHistory1sUseCase getPaymentHistory1sUseCase,
      GetPaymentHistoryKvartplataUseCase getPaymentHistoryKvartplataUseCase) {
    return new PaymentHistoryViewModel(getPaymentHistory1sUseCase, getPaymentHistoryKvartplataUseCase);
  }
}
