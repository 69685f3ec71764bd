/*
 * Dagger factory for OffersApiService: create stores the providers unresolved, and each get call
 * draws a WebService and an OkHttpClient from them.
 */
package pro.ixvevex.uk_moydom.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pro.ixvevex.uk_moydom.data.web.WebService;

public final class OffersApiService_Factory implements Factory<OffersApiService> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public OffersApiService_Factory(Provider<WebService> webServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.webServiceProvider = webServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Calls both providers every time, web service first since arguments are evaluated left to
   * right, and wraps the results in a new service.
   */
  @Override
  public OffersApiService get() {
    return newInstance(webServiceProvider.get(), okHttpClientProvider.get());
  }

  public static OffersApiService_Factory create(Provider<WebService> webServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new OffersApiService_Factory(webServiceProvider, okHttpClientProvider);
  }

  /**
   * Builds the service from the given dependencies alone, without touching any provider.
   */
  public static OffersApiService newInstance(WebService webService, OkHttpClient okHttpClient) {
    return new OffersApiService(webService, okHttpClient);
  }
}
