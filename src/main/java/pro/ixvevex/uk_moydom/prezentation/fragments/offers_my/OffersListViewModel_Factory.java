/*
 * Builds OffersListViewModel instances for Dagger. The constructor keeps a Provider of
 * GetMyOffersUseCase. Each get() call pulls a use case from that provider and passes it to
 * newInstance, which calls the view model constructor. The static create() builds the factory
 * around a given provider.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.offers_my;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.domain.usecase.offer.GetMyOffersUseCase;

public final class OffersListViewModel_Factory implements Factory<OffersListViewModel> {
  private final Provider<GetMyOffersUseCase> getMyOffersUseCaseProvider;

  public OffersListViewModel_Factory(Provider<GetMyOffersUseCase> getMyOffersUseCaseProvider) {
    this.getMyOffersUseCaseProvider = getMyOffersUseCaseProvider;
  }

  @Override
  public OffersListViewModel get() {
    // The provider is asked again on every call, so no use case is obtained until a view model is
    // actually requested.
    return newInstance(getMyOffersUseCaseProvider.get());
  }

  public static OffersListViewModel_Factory create(
      Provider<GetMyOffersUseCase> getMyOffersUseCaseProvider) {
    return new OffersListViewModel_Factory(getMyOffersUseCaseProvider);
  }

  /**
   * Lets a caller that already holds a GetMyOffersUseCase skip the provider.
   */
  public static OffersListViewModel newInstance(GetMyOffersUseCase getMyOffersUseCase) {
    return new OffersListViewModel(getMyOffersUseCase);
  }
}
