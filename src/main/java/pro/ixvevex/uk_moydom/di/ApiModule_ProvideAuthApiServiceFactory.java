/*
 * Supplies an AuthApiService to Dagger by passing a WebService and an OkHttpClient, taken from
 * their providers, to ApiModule.provideAuthApiService. get() pulls both dependencies on each call
 * and defers to the static method, which makes the module call and runs the null check.
 */
package pro.ixvevex.uk_moydom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pro.ixvevex.uk_moydom.data.api.AuthApiService;
import pro.ixvevex.uk_moydom.data.web.WebService;

public final class ApiModule_ProvideAuthApiServiceFactory implements Factory<AuthApiService> {
  private final ApiModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<OkHttpClient> okhttpProvider;

  public ApiModule_ProvideAuthApiServiceFactory(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.okhttpProvider = okhttpProvider;
  }

  @Override
  public AuthApiService get() {
    // Java evaluates arguments left to right, so the WebService provider is queried before the
    // OkHttpClient provider on every call.
    return provideAuthApiService(module, webServiceProvider.get(), okhttpProvider.get());
  }

  public static ApiModule_ProvideAuthApiServiceFactory create(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    return new ApiModule_ProvideAuthApiServiceFactory(module, webServiceProvider, okhttpProvider);
  }

  public static AuthApiService provideAuthApiService(ApiModule instance, WebService webService,
      OkHttpClient okhttp) {
    // A null return from the module method makes checkNotNullFromProvides throw, so callers never
    // receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApiService(webService, okhttp));
  }
}
