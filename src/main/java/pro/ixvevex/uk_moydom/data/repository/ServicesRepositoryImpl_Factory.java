/*
 * Produces ServicesRepositoryImpl objects for Dagger. The create method wraps a ServicesApiService
 * provider, and every get takes a service from it and constructs the repository via newInstance.
 */
package pro.ixvevex.uk_moydom.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.data.api.ServicesApiService;

public final class ServicesRepositoryImpl_Factory implements Factory<ServicesRepositoryImpl> {
  private final Provider<ServicesApiService> apiServiceProvider;

  public ServicesRepositoryImpl_Factory(Provider<ServicesApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ServicesRepositoryImpl get() {
    // Nothing is cached, so each call asks the provider again and yields a separate repository.
    return newInstance(apiServiceProvider.get());
  }

  public static ServicesRepositoryImpl_Factory create(
      Provider<ServicesApiService> apiServiceProvider) {
    return new ServicesRepositoryImpl_Factory(apiServiceProvider);
  }

  public static ServicesRepositoryImpl newInstance(ServicesApiService apiService) {
    return new ServicesRepositoryImpl(apiService);
  }
}
