/*
 * Supplies BarriersRepositoryImpl instances to Dagger. The create method wraps a
 * BarriersApiService provider, and get takes a service from that provider and passes it to
 * newInstance, which calls the constructor.
 */
package pro.ixvevex.uk_moydom.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.data.api.BarriersApiService;

public final class BarriersRepositoryImpl_Factory implements Factory<BarriersRepositoryImpl> {
  private final Provider<BarriersApiService> apiServiceProvider;

  public BarriersRepositoryImpl_Factory(Provider<BarriersApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BarriersRepositoryImpl get() {
    // Nothing is cached here, so every call builds a fresh repository around whatever service the
    // provider returns.
    return newInstance(apiServiceProvider.get());
  }

  public static BarriersRepositoryImpl_Factory create(
      Provider<BarriersApiService> apiServiceProvider) {
    return new BarriersRepositoryImpl_Factory(apiServiceProvider);
  }

  public static BarriersRepositoryImpl newInstance(BarriersApiService apiService) {
    return new BarriersRepositoryImpl(apiService);
  }
}
