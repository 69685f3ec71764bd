/*
 * Supplies a DashboardApiService to Dagger by feeding a WebService and an OkHttpClient from their
 * providers into ApiModule.provideDashboardApiService. get() resolves both dependencies on every
 * call and delegates to the static method, which performs the module call and the null check.
 */
package pro.ixvevex.uk_moydom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pro.ixvevex.uk_moydom.data.api.DashboardApiService;
import pro.ixvevex.uk_moydom.data.web.WebService;

public final class ApiModule_ProvideDashboardApiServiceFactory implements Factory<DashboardApiService> {
  private final ApiModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<OkHttpClient> okhttpProvider;

  public ApiModule_ProvideDashboardApiServiceFactory(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.okhttpProvider = okhttpProvider;
  }

  @Override
  public DashboardApiService get() {
    // The WebService provider runs before the OkHttpClient provider because Java evaluates
    // arguments left to right.
    return provideDashboardApiService(module, webServiceProvider.get(), okhttpProvider.get());
  }

  public static ApiModule_ProvideDashboardApiServiceFactory create(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    return new ApiModule_ProvideDashboardApiServiceFactory(module, webServiceProvider, okhttpProvider);
  }

  public static DashboardApiService provideDashboardApiService(ApiModule instance,
      WebService webService, OkHttpClient okhttp) {
    // Callers that already hold both dependencies can use this method directly; a null from the
    // module makes it throw.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardApiService(webService, okhttp));
  }
}
