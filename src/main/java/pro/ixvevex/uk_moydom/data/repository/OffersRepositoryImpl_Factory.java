/*
 * Builds OffersRepositoryImpl objects for Dagger from two providers. The provider held in
 * apiServiceProvider yields a RatingApiService, and offersApiServiceProvider yields an
 * OffersApiService. On each get call, one value is taken from each provider and both reach the
 * constructor in that same order.
 */
package pro.ixvevex.uk_moydom.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.data.api.OffersApiService;
import pro.ixvevex.uk_moydom.data.api.RatingApiService;

public final class OffersRepositoryImpl_Factory implements Factory<OffersRepositoryImpl> {
  /**
   * Despite its general name, this field provides the RatingApiService, which becomes the first
   * constructor argument.
   */
  private final Provider<RatingApiService> apiServiceProvider;

  private final Provider<OffersApiService> offersApiServiceProvider;

  public OffersRepositoryImpl_Factory(Provider<RatingApiService> apiServiceProvider,
      Provider<OffersApiService> offersApiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.offersApiServiceProvider = offersApiServiceProvider;
  }

  @Override
  public OffersRepositoryImpl get() {
    // Both providers are asked again for every instance. The rating service is resolved before the
    // offers service.
    return newInstance(apiServiceProvider.get(), offersApiServiceProvider.get());
  }

  public static OffersRepositoryImpl_Factory create(Provider<RatingApiService> apiServiceProvider,
      Provider<OffersApiService> offersApiServiceProvider) {
    return new OffersRepositoryImpl_Factory(apiServiceProvider, offersApiServiceProvider);
  }

  public static OffersRepositoryImpl newInstance(RatingApiService apiService,
      OffersApiService offersApiService) {
    // The argument order must match the repository constructor: the rating service comes first and
    // the offers service second.
    return new OffersRepositoryImpl(apiService, offersApiService);
  }
}
