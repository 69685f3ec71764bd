/*
 * Builds PaymentViewModel instances for Dagger from three providers: GetPaymentDataUseCase,
 * SendPaymentReceiptUseCase and CancelReceiptPrepareUseCase. The constructor stores the providers.
 * get() pulls a value from each on every call and hands all three to newInstance. The static
 * create() builds the factory from the three providers.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.domain.usecase.payment.CancelReceiptPrepareUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.payment.GetPaymentDataUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.payment.SendPaymentReceiptUseCase;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  /**
   * These fields are held as providers rather than instances, so nothing is obtained from them
   * until get() runs.
   */
  private final Provider<GetPaymentDataUseCase> getPaymentDataUseCaseProvider;

  private final Provider<SendPaymentReceiptUseCase> sendPaymentReceiptUseCaseProvider;

  private final Provider<CancelReceiptPrepareUseCase> cancelReceiptPrepareUseCaseProvider;

  public PaymentViewModel_Factory(Provider<GetPaymentDataUseCase> getPaymentDataUseCaseProvider,
      Provider<SendPaymentReceiptUseCase> sendPaymentReceiptUseCaseProvider,
      Provider<CancelReceiptPrepareUseCase> cancelReceiptPrepareUseCaseProvider) {
    this.getPaymentDataUseCaseProvider = getPaymentDataUseCaseProvider;
    this.sendPaymentReceiptUseCaseProvider = sendPaymentReceiptUseCaseProvider;
    this.cancelReceiptPrepareUseCaseProvider = cancelReceiptPrepareUseCaseProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Every provider is asked again on each call. Whether view models share a use case depends on
    // how each provider behaves, not on this factory.
    return newInstance(getPaymentDataUseCaseProvider.get(), sendPaymentReceiptUseCaseProvider.get(), cancelReceiptPrepareUseCaseProvider.get());
  }

  /**
   * Static way to build the factory; argument order is the same as the constructor.
   */
  public static PaymentViewModel_Factory create(
      Provider<GetPaymentDataUseCase> getPaymentDataUseCaseProvider,
      Provider<SendPaymentReceiptUseCase> sendPaymentReceiptUseCaseProvider,
      Provider<CancelReceiptPrepareUseCase> cancelReceiptPrepareUseCaseProvider) {
    return new PaymentViewModel_Factory(getPaymentDataUseCaseProvider, sendPaymentReceiptUseCaseProvider, cancelReceiptPrepareUseCaseProvider);
  }

  /**
   * The argument order matches the PaymentViewModel constructor. Callers that already hold the
   * three use cases can use this and bypass the providers.
   */
  public static PaymentViewModel newInstance(GetPaymentDataUseCase getPaymentDataUseCase,
      SendPaymentReceiptUseCase sendPaymentReceiptUseCase,
      CancelReceiptPrepareUseCase cancelReceiptPrepareUseCase) {
    return new PaymentViewModel(getPaymentDataUseCase, sendPaymentReceiptUseCase, cancelReceiptPrepareUseCase);
  }
}
