/*
 * Builds ReceiptsViewModel instances for Dagger. The constructor stores a provider of
 * SendPaymentReceiptUseCase, and create is a static shortcut for that constructor. Each get() call
 * takes a fresh value from the provider and passes it to newInstance, which calls the view model
 * constructor.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.domain.usecase.payment.SendPaymentReceiptUseCase;

public final class ReceiptsViewModel_Factory implements Factory<ReceiptsViewModel> {
  private final Provider<SendPaymentReceiptUseCase> sendPaymentReceiptUseCaseProvider;

  public ReceiptsViewModel_Factory(
      Provider<SendPaymentReceiptUseCase> sendPaymentReceiptUseCaseProvider) {
    this.sendPaymentReceiptUseCaseProvider = sendPaymentReceiptUseCaseProvider;
  }

  @Override
  public ReceiptsViewModel get() {
    // The provider is queried on every call, so whether view models share one use case depends on
    // how that provider is scoped.
    return newInstance(sendPaymentReceiptUseCaseProvider.get());
  }

  public static ReceiptsViewModel_Factory create(
      Provider<SendPaymentReceiptUseCase> sendPaymentReceiptUseCaseProvider) {
    return new ReceiptsViewModel_Factory(sendPaymentReceiptUseCaseProvider);
  }

  /**
   * Static so that callers already holding a use case can build a view model without a factory
   * instance.
   */
  public static ReceiptsViewModel newInstance(
      SendPaymentReceiptUseCase sendPaymentReceiptUseCase) {
    return new ReceiptsViewModel(sendPaymentReceiptUseCase);
  }
}
