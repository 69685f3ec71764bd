/*
 * Builds PassesListViewModel instances for Dagger from two providers, one for GetPassesUseCase and
 * one for DeletePassUseCase. Each get() call asks both providers for an instance and hands them to
 * newInstance, which calls the view model constructor. The static create() builds the factory from
 * the two providers.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.passes;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.domain.usecase.passes.DeletePassUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.passes.GetPassesUseCase;

public final class PassesListViewModel_Factory implements Factory<PassesListViewModel> {
  private final Provider<GetPassesUseCase> getPassesUseCaseProvider;

  private final Provider<DeletePassUseCase> deletePassUseCaseProvider;

  public PassesListViewModel_Factory(Provider<GetPassesUseCase> getPassesUseCaseProvider,
      Provider<DeletePassUseCase> deletePassUseCaseProvider) {
    this.getPassesUseCaseProvider = getPassesUseCaseProvider;
    this.deletePassUseCaseProvider = deletePassUseCaseProvider;
  }

  @Override
  public PassesListViewModel get() {
    // The providers are queried in constructor-parameter order, so the arguments line up with
    // PassesListViewModel's constructor. Each call asks again, so no use case is pulled until a
    // view model is requested.
    return newInstance(getPassesUseCaseProvider.get(), deletePassUseCaseProvider.get());
  }

  public static PassesListViewModel_Factory create(
      Provider<GetPassesUseCase> getPassesUseCaseProvider,
      Provider<DeletePassUseCase> deletePassUseCaseProvider) {
    return new PassesListViewModel_Factory(getPassesUseCaseProvider, deletePassUseCaseProvider);
  }

  /**
   * Lets a caller that already holds both use cases skip the providers.
   */
  public static PassesListViewModel newInstance(GetPassesUseCase getPassesUseCase,
      DeletePassUseCase deletePassUseCase) {
    return new PassesListViewModel(getPassesUseCase, deletePassUseCase);
  }
}
