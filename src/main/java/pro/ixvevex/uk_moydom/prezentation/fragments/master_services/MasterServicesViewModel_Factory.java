/*
 * Builds MasterServicesViewModel objects for Dagger by pulling a GetServicesUseCase from the held
 * provider and passing it to the constructor through newInstance. The static create wraps a
 * provider in a new factory, and newInstance serves callers that already hold a use case.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_services;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.domain.usecase.servcies.GetServicesUseCase;

public final class MasterServicesViewModel_Factory implements Factory<MasterServicesViewModel> {
  private final Provider<GetServicesUseCase> getServicesUseCaseProvider;

  public MasterServicesViewModel_Factory(Provider<GetServicesUseCase> getServicesUseCaseProvider) {
    this.getServicesUseCaseProvider = getServicesUseCaseProvider;
  }

  @Override
  public MasterServicesViewModel get() {
    // Each call constructs a new view model, whatever scope the use case provider has.
    return newInstance(getServicesUseCaseProvider.get());
  }

  public static MasterServicesViewModel_Factory create(
      Provider<GetServicesUseCase> getServicesUseCaseProvider) {
    return new MasterServicesViewModel_Factory(getServicesUseCaseProvider);
  }

  public static MasterServicesViewModel newInstance(GetServicesUseCase getServicesUseCase) {
    return new MasterServicesViewModel(getServicesUseCase);
  }
}
