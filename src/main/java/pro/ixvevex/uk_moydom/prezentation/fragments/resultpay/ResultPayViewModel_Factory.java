/*
 * Dagger factory that builds a ResultPayViewModel from a SendRatingUseCase and a
 * LatestRatingDateStorage. The get method asks both providers for an instance on every call and
 * passes them to newInstance, which calls the constructor. The create method wraps two providers
 * into a new factory. The newInstance method also lets callers build the view model directly from
 * ready instances.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.resultpay;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.data.storage.LatestRatingDateStorage;
import pro.ixvevex.uk_moydom.domain.usecase.offer.SendRatingUseCase;

public final class ResultPayViewModel_Factory implements Factory<ResultPayViewModel> {
  private final Provider<SendRatingUseCase> sendRatingUseCaseProvider;

  private final Provider<LatestRatingDateStorage> latestRatingDateStorageProvider;

  public ResultPayViewModel_Factory(Provider<SendRatingUseCase> sendRatingUseCaseProvider,
      Provider<LatestRatingDateStorage> latestRatingDateStorageProvider) {
    this.sendRatingUseCaseProvider = sendRatingUseCaseProvider;
    this.latestRatingDateStorageProvider = latestRatingDateStorageProvider;
  }

  @Override
  public ResultPayViewModel get() {
    // Both providers are queried on each get, so whether the two dependencies are shared depends
    // on how they are bound.
    return newInstance(sendRatingUseCaseProvider.get(), latestRatingDateStorageProvider.get());
  }

  public static ResultPayViewModel_Factory create(
      Provider<SendRatingUseCase> sendRatingUseCaseProvider,
      Provider<LatestRatingDateStorage> latestRatingDateStorageProvider) {
    return new ResultPayViewModel_Factory(sendRatingUseCaseProvider, latestRatingDateStorageProvider);
  }

  public static ResultPayViewModel newInstance(SendRatingUseCase sendRatingUseCase,
      LatestRatingDateStorage latestRatingDateStorage) {
    return new ResultPayViewModel(sendRatingUseCase, latestRatingDateStorage);
  }
}
