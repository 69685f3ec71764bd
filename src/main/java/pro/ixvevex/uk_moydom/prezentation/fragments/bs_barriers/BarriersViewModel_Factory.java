/*
 * Builds BarriersViewModel instances for Dagger from two use-case providers. The factory keeps
 * only those two providers and no other state. get() pulls a value from each provider and hands
 * both to newInstance, which calls the view model's constructor. create and newInstance are static
 * entry points: create is for callers that hold providers, and newInstance is for callers that
 * already have both use cases.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.bs_barriers;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.domain.usecase.barriers.GetBarriersUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.barriers.OpenBarrierUseCase;

public final class BarriersViewModel_Factory implements Factory<BarriersViewModel> {
  private final Provider<GetBarriersUseCase> getBarriersUseCaseProvider;

  private final Provider<OpenBarrierUseCase> openBarrierUseCaseProvider;

  public BarriersViewModel_Factory(Provider<GetBarriersUseCase> getBarriersUseCaseProvider,
      Provider<OpenBarrierUseCase> openBarrierUseCaseProvider) {
    this.getBarriersUseCaseProvider = getBarriersUseCaseProvider;
    this.openBarrierUseCaseProvider = openBarrierUseCaseProvider;
  }

  @Override
  public BarriersViewModel get() {
    // Both providers are queried again on every call, so each view model is a new object. Whether
    // the use cases are shared between view models depends on how their providers are bound, not
    // on this factory.
    return newInstance(getBarriersUseCaseProvider.get(), openBarrierUseCaseProvider.get());
  }

  public static BarriersViewModel_Factory create(
      Provider<GetBarriersUseCase> getBarriersUseCaseProvider,
      Provider<OpenBarrierUseCase> openBarrierUseCaseProvider) {
    return new BarriersViewModel_Factory(getBarriersUseCaseProvider, openBarrierUseCaseProvider);
  }

  public static BarriersViewModel newInstance(GetBarriersUseCase getBarriersUseCase,
      OpenBarrierUseCase openBarrierUseCase) {
    return new BarriersViewModel(getBarriersUseCase, openBarrierUseCase);
  }
}
