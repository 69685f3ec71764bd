/*
 * Builds PollsListViewModel instances for Dagger. The constructor keeps a provider of
 * GetPollsUseCase. Each get() call pulls a use case from that provider and hands it to
 * newInstance, which calls the view model constructor.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.polls;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.domain.usecase.polls.GetPollsUseCase;

public final class PollsListViewModel_Factory implements Factory<PollsListViewModel> {
  private final Provider<GetPollsUseCase> getPollsUseCaseProvider;

  public PollsListViewModel_Factory(Provider<GetPollsUseCase> getPollsUseCaseProvider) {
    this.getPollsUseCaseProvider = getPollsUseCaseProvider;
  }

  @Override
  public PollsListViewModel get() {
    // The provider is asked again on every call, so whether instances share one use case is up to
    // the provider, not this class.
    return newInstance(getPollsUseCaseProvider.get());
  }

  public static PollsListViewModel_Factory create(
      Provider<GetPollsUseCase> getPollsUseCaseProvider) {
    return new PollsListViewModel_Factory(getPollsUseCaseProvider);
  }

  public static PollsListViewModel newInstance(GetPollsUseCase getPollsUseCase) {
    return new PollsListViewModel(getPollsUseCase);
  }
}
