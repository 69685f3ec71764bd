/*
 * Supplies a ServicesApiService to Dagger by passing a WebService and an OkHttpClient, taken from
 * their providers, to ApiModule.provideServicesApiService. get() resolves both dependencies on
 * each call and defers to the static method, which makes the module call and the null check.
 */
package pro.ixvevex.uk_moydom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pro.ixvevex.uk_moydom.data.api.ServicesApiService;
import pro.ixvevex.uk_moydom.data.web.WebService;

public final class ApiModule_ProvideServicesApiServiceFactory implements Factory<ServicesApiService> {
  private final ApiModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<OkHttpClient> okhttpProvider;

  public ApiModule_ProvideServicesApiServiceFactory(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.okhttpProvider = okhttpProvider;
  }

  @Override
  public ServicesApiService get() {
    return provideServicesApiService(module, webServiceProvider.get(), okhttpProvider.get());
  }

  public static ApiModule_ProvideServicesApiServiceFactory create(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    // Only stores the module and the two providers; no dependency is resolved until get() is
    // called.
    return new ApiModule_ProvideServicesApiServiceFactory(module, webServiceProvider, okhttpProvider);
  }

  public static ServicesApiService provideServicesApiService(ApiModule instance,
      WebService webService, OkHttpClient okhttp) {
    // Callable directly with dependencies already in hand; throws through checkNotNullFromProvides
    // when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesApiService(webService, okhttp));
  }
}
