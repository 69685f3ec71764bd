/*
 * Dagger factory for RatingApiService: create keeps the two providers without calling them, and
 * get pulls a WebService and an OkHttpClient from them on demand.
 */
package pro.ixvevex.uk_moydom.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pro.ixvevex.uk_moydom.data.web.WebService;

public final class RatingApiService_Factory implements Factory<RatingApiService> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RatingApiService_Factory(Provider<WebService> webServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.webServiceProvider = webServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Every call queries both providers again, web service before client because Java evaluates
   * arguments left to right, and yields a new service.
   */
  @Override
  public RatingApiService get() {
    return newInstance(webServiceProvider.get(), okHttpClientProvider.get());
  }

  public static RatingApiService_Factory create(Provider<WebService> webServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RatingApiService_Factory(webServiceProvider, okHttpClientProvider);
  }

  /**
   * Builds the service straight from dependencies the caller supplies, skipping the providers.
   */
  public static RatingApiService newInstance(WebService webService, OkHttpClient okHttpClient) {
    return new RatingApiService(webService, okHttpClient);
  }
}
