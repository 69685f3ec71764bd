/*
 * Supplies a MetersApiService to Dagger by giving a WebService and an OkHttpClient, pulled from
 * their providers, to ApiModule.provideMetersApiService. get() resolves both dependencies every
 * time it is called and relies on the static method for the module call and the null check.
 */
package pro.ixvevex.uk_moydom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pro.ixvevex.uk_moydom.data.api.MetersApiService;
import pro.ixvevex.uk_moydom.data.web.WebService;

public final class ApiModule_ProvideMetersApiServiceFactory implements Factory<MetersApiService> {
  private final ApiModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<OkHttpClient> okhttpProvider;

  public ApiModule_ProvideMetersApiServiceFactory(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.okhttpProvider = okhttpProvider;
  }

  @Override
  public MetersApiService get() {
    return provideMetersApiService(module, webServiceProvider.get(), okhttpProvider.get());
  }

  public static ApiModule_ProvideMetersApiServiceFactory create(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    // Only keeps the module and providers; nothing is resolved until get() runs.
    return new ApiModule_ProvideMetersApiServiceFactory(module, webServiceProvider, okhttpProvider);
  }

  public static MetersApiService provideMetersApiService(ApiModule instance, WebService webService,
      OkHttpClient okhttp) {
    // checkNotNullFromProvides throws instead of letting a null MetersApiService reach an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideMetersApiService(webService, okhttp));
  }
}
