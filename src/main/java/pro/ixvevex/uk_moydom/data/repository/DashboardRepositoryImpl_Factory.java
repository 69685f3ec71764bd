/*
 * Produces DashboardRepositoryImpl objects for Dagger. The create method stores a
 * DashboardApiService provider, and each get asks that provider for a service and constructs the
 * repository through newInstance.
 */
package pro.ixvevex.uk_moydom.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.data.api.DashboardApiService;

public final class DashboardRepositoryImpl_Factory implements Factory<DashboardRepositoryImpl> {
  private final Provider<DashboardApiService> apiServiceProvider;

  public DashboardRepositoryImpl_Factory(Provider<DashboardApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DashboardRepositoryImpl get() {
    // Because newInstance always calls the constructor, two calls never return the same
    // repository, even if the provider hands back the same service.
    return newInstance(apiServiceProvider.get());
  }

  public static DashboardRepositoryImpl_Factory create(
      Provider<DashboardApiService> apiServiceProvider) {
    return new DashboardRepositoryImpl_Factory(apiServiceProvider);
  }

  public static DashboardRepositoryImpl newInstance(DashboardApiService apiService) {
    return new DashboardRepositoryImpl(apiService);
  }
}
