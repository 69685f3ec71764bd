/*
 * Builds JobsRepositoryImpl instances for Dagger. The repository is constructed with a
 * TreatmentsApiService, which the get method pulls from the stored provider before calling
 * newInstance.
 */
package pro.ixvevex.uk_moydom.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.data.api.TreatmentsApiService;

public final class JobsRepositoryImpl_Factory implements Factory<JobsRepositoryImpl> {
  private final Provider<TreatmentsApiService> apiServiceProvider;

  public JobsRepositoryImpl_Factory(Provider<TreatmentsApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public JobsRepositoryImpl get() {
    // A new repository is made on each call, and the provider is asked for a service each time.
    return newInstance(apiServiceProvider.get());
  }

  public static JobsRepositoryImpl_Factory create(
      Provider<TreatmentsApiService> apiServiceProvider) {
    return new JobsRepositoryImpl_Factory(apiServiceProvider);
  }

  public static JobsRepositoryImpl newInstance(TreatmentsApiService apiService) {
    return new JobsRepositoryImpl(apiService);
  }
}
