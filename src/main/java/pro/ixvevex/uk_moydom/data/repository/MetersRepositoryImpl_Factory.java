/*
 * Supplies MetersRepositoryImpl objects to Dagger. The create method keeps a MetersApiService
 * provider, and get resolves a service from it and hands it to newInstance, which calls the
 * constructor.
 */
package pro.ixvevex.uk_moydom.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.data.api.MetersApiService;

public final class MetersRepositoryImpl_Factory implements Factory<MetersRepositoryImpl> {
  private final Provider<MetersApiService> apiServiceProvider;

  public MetersRepositoryImpl_Factory(Provider<MetersApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MetersRepositoryImpl get() {
    // The provider is asked on every call and nothing is cached, so every result is a distinct
    // repository.
    return newInstance(apiServiceProvider.get());
  }

  public static MetersRepositoryImpl_Factory create(
      Provider<MetersApiService> apiServiceProvider) {
    return new MetersRepositoryImpl_Factory(apiServiceProvider);
  }

  public static MetersRepositoryImpl newInstance(MetersApiService apiService) {
    return new MetersRepositoryImpl(apiService);
  }
}
