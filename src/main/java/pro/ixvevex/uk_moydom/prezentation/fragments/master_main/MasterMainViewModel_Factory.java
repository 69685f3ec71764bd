/*
 * Builds MasterMainViewModel instances for Dagger from two use cases, one for going to login and
 * one for loading the dashboard. The factory stores a Provider for each; get() resolves both and
 * hands them to the static newInstance, which calls the view model constructor and can also be
 * used directly with use cases supplied by hand.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_main;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.domain.usecase.auth.GoLoginUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.dashboard.GetDashboardUseCase;

public final class MasterMainViewModel_Factory implements Factory<MasterMainViewModel> {
  private final Provider<GoLoginUseCase> goLoginUseCaseProvider;

  private final Provider<GetDashboardUseCase> getDashboardUseCaseProvider;

  public MasterMainViewModel_Factory(Provider<GoLoginUseCase> goLoginUseCaseProvider,
      Provider<GetDashboardUseCase> getDashboardUseCaseProvider) {
    this.goLoginUseCaseProvider = goLoginUseCaseProvider;
    this.getDashboardUseCaseProvider = getDashboardUseCaseProvider;
  }

  @Override
  public MasterMainViewModel get() {
    // Both providers are queried on every call, login first and dashboard second, matching the
    // constructor's parameter order; sharing between view models depends on each provider's scope.
    return newInstance(goLoginUseCaseProvider.get(), getDashboardUseCaseProvider.get());
  }

  public static MasterMainViewModel_Factory create(
      Provider<GoLoginUseCase> goLoginUseCaseProvider,
      Provider<GetDashboardUseCase> getDashboardUseCaseProvider) {
    return new MasterMainViewModel_Factory(goLoginUseCaseProvider, getDashboardUseCaseProvider);
  }

  public static MasterMainViewModel newInstance(GoLoginUseCase goLoginUseCase,
      GetDashboardUseCase getDashboardUseCase) {
    // The argument order must follow MasterMainViewModel's constructor; swapping the two would not
    // compile because their types differ.
    return new MasterMainViewModel(goLoginUseCase, getDashboardUseCase);
  }
}
