/*
 * Dagger factory for DashboardApiService: the providers are stored unresolved by create, and each
 * get call asks them for a WebService and an OkHttpClient.
 */
package pro.ixvevex.uk_moydom.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pro.ixvevex.uk_moydom.data.web.WebService;

public final class DashboardApiService_Factory implements Factory<DashboardApiService> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DashboardApiService_Factory(Provider<WebService> webServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.webServiceProvider = webServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Resolves the web service provider, then the HTTP client provider, as Java evaluates arguments
   * left to right, and wraps both in a new service on every call.
   */
  @Override
  public DashboardApiService get() {
    return newInstance(webServiceProvider.get(), okHttpClientProvider.get());
  }

  public static DashboardApiService_Factory create(Provider<WebService> webServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DashboardApiService_Factory(webServiceProvider, okHttpClientProvider);
  }

  /**
   * Builds the service from dependencies the caller already holds, with no provider lookup.
   */
  public static DashboardApiService newInstance(WebService webService, OkHttpClient okHttpClient) {
    return new DashboardApiService(webService, okHttpClient);
  }
}
