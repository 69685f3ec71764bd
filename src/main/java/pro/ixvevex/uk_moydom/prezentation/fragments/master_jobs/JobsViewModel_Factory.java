/*
 * Builds JobsViewModel instances for Dagger, each with a GetTreatmentsUseCase. The factory keeps
 * only the use-case Provider; get() resolves it and passes the result to the static newInstance,
 * which can also be called with a use case supplied by hand.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.domain.usecase.jobs.GetTreatmentsUseCase;

public final class JobsViewModel_Factory implements Factory<JobsViewModel> {
  private final Provider<GetTreatmentsUseCase> getTreatmentsUseCaseProvider;

  public JobsViewModel_Factory(Provider<GetTreatmentsUseCase> getTreatmentsUseCaseProvider) {
    this.getTreatmentsUseCaseProvider = getTreatmentsUseCaseProvider;
  }

  @Override
  public JobsViewModel get() {
    // Asks the provider on every call, so two view models get the same use case only if the
    // provider is scoped.
    return newInstance(getTreatmentsUseCaseProvider.get());
  }

  public static JobsViewModel_Factory create(
      Provider<GetTreatmentsUseCase> getTreatmentsUseCaseProvider) {
    return new JobsViewModel_Factory(getTreatmentsUseCaseProvider);
  }

  public static JobsViewModel newInstance(GetTreatmentsUseCase getTreatmentsUseCase) {
    return new JobsViewModel(getTreatmentsUseCase);
  }
}
