/*
 * Supplies PollsRepositoryImpl instances to Dagger. It holds a PollsApiService provider, and get
 * resolves a service from it and calls newInstance, which runs the constructor.
 */
package pro.ixvevex.uk_moydom.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.data.api.PollsApiService;

public final class PollsRepositoryImpl_Factory implements Factory<PollsRepositoryImpl> {
  private final Provider<PollsApiService> apiServiceProvider;

  public PollsRepositoryImpl_Factory(Provider<PollsApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PollsRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static PollsRepositoryImpl_Factory create(
      Provider<PollsApiService> apiServiceProvider) {
    return new PollsRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Builds the repository directly from a service the caller already holds, without a provider.
   */
  public static PollsRepositoryImpl newInstance(PollsApiService apiService) {
    return new PollsRepositoryImpl(apiService);
  }
}
