/*
 * Creates PassesRepositoryImpl objects for Dagger. The create method stores a PassesApiService
 * provider, and each get fetches a service from it and builds the repository through newInstance.
 */
package pro.ixvevex.uk_moydom.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.data.api.PassesApiService;

public final class PassesRepositoryImpl_Factory implements Factory<PassesRepositoryImpl> {
  private final Provider<PassesApiService> apiServiceProvider;

  public PassesRepositoryImpl_Factory(Provider<PassesApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PassesRepositoryImpl get() {
    // With no caching at this level, each call returns a new repository wrapping the provider's
    // current service.
    return newInstance(apiServiceProvider.get());
  }

  public static PassesRepositoryImpl_Factory create(
      Provider<PassesApiService> apiServiceProvider) {
    return new PassesRepositoryImpl_Factory(apiServiceProvider);
  }

  public static PassesRepositoryImpl newInstance(PassesApiService apiService) {
    return new PassesRepositoryImpl(apiService);
  }
}
