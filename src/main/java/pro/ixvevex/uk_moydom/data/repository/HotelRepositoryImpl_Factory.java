/*
 * Creates HotelRepositoryImpl objects for Dagger. It keeps a HotelApiService provider from create,
 * and each get takes a service from it and passes it to newInstance, which runs the constructor.
 */
package pro.ixvevex.uk_moydom.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.data.api.HotelApiService;

public final class HotelRepositoryImpl_Factory implements Factory<HotelRepositoryImpl> {
  private final Provider<HotelApiService> apiServiceProvider;

  public HotelRepositoryImpl_Factory(Provider<HotelApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HotelRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static HotelRepositoryImpl_Factory create(Provider<HotelApiService> apiServiceProvider) {
    return new HotelRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * This static path skips the provider entirely and builds the repository from a service the
   * caller already has.
   */
  public static HotelRepositoryImpl newInstance(HotelApiService apiService) {
    return new HotelRepositoryImpl(apiService);
  }
}
