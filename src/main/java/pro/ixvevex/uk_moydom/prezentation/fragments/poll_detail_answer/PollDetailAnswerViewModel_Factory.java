/*
 * Builds PollDetailAnswerViewModel for Dagger from two providers: one for the use case that
 * fetches poll details by id, and one for the use case that sends a poll choice. Each get() call
 * pulls from both providers and passes the results, in that order, to newInstance.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.domain.usecase.polls.GetPollDetailsByIdUseCase;
import pro.ixvevex.uk_moydom.domain.usecase.polls.SendPollChoiceUseCase;

public final class PollDetailAnswerViewModel_Factory implements Factory<PollDetailAnswerViewModel> {
  private final Provider<GetPollDetailsByIdUseCase> getPollDetailsByIdUseCaseProvider;

  private final Provider<SendPollChoiceUseCase> sendPollChoiceUseCaseProvider;

  public PollDetailAnswerViewModel_Factory(
      Provider<GetPollDetailsByIdUseCase> getPollDetailsByIdUseCaseProvider,
      Provider<SendPollChoiceUseCase> sendPollChoiceUseCaseProvider) {
    this.getPollDetailsByIdUseCaseProvider = getPollDetailsByIdUseCaseProvider;
    this.sendPollChoiceUseCaseProvider = sendPollChoiceUseCaseProvider;
  }

  /**
   * Providers are queried anew on each call, so sharing of the use cases depends on the providers'
   * scoping.
   */
  @Override
  public PollDetailAnswerViewModel get() {
    return newInstance(getPollDetailsByIdUseCaseProvider.get(), sendPollChoiceUseCaseProvider.get());
  }

  public static PollDetailAnswerViewModel_Factory create(
      Provider<GetPollDetailsByIdUseCase> getPollDetailsByIdUseCaseProvider,
      Provider<SendPollChoiceUseCase> sendPollChoiceUseCaseProvider) {
    return new PollDetailAnswerViewModel_Factory(getPollDetailsByIdUseCaseProvider, sendPollChoiceUseCaseProvider);
  }

  /**
   * The argument order must match the view model constructor, which takes the details use case
   * before the send use case.
   */
  public static PollDetailAnswerViewModel newInstance(GetPollDetailsByIdUseCase getPollDetailsByIdUseCase,
      SendPollChoiceUseCase sendPollChoiceUseCase) {
    return new PollDetailAnswerViewModel(getPollDetailsByIdUseCase, sendPollChoiceUseCase);
  }
}
