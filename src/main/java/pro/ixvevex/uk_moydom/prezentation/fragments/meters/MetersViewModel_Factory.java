/*
 * Creates MetersViewModel objects by taking a GetMetersListUseCase from the stored provider and
 * handing it to the constructor via newInstance. The static create builds a factory around a
 * provider, and newInstance constructs the view model directly from a use case already in hand.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.meters;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.domain.usecase.meters.GetMetersListUseCase;

public final class MetersViewModel_Factory implements Factory<MetersViewModel> {
  private final Provider<GetMetersListUseCase> getMetersListUseCaseProvider;

  public MetersViewModel_Factory(Provider<GetMetersListUseCase> getMetersListUseCaseProvider) {
    this.getMetersListUseCaseProvider = getMetersListUseCaseProvider;
  }

  @Override
  public MetersViewModel get() {
    // A new MetersViewModel is built on every call. The provider decides whether the use case is
    // shared.
    return newInstance(getMetersListUseCaseProvider.get());
  }

  public static MetersViewModel_Factory create(
      Provider<GetMetersListUseCase> getMetersListUseCaseProvider) {
    return new MetersViewModel_Factory(getMetersListUseCaseProvider);
  }

  public static MetersViewModel newInstance(GetMetersListUseCase getMetersListUseCase) {
    return new MetersViewModel(getMetersListUseCase);
  }
}
