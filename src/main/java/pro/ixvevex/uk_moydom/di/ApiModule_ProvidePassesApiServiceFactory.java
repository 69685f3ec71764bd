/*
 * Supplies a PassesApiService to Dagger by handing a WebService and an OkHttpClient from their
 * providers to ApiModule.providePassesApiService. get() resolves both dependencies on every call
 * and defers to the static method, which makes the module call and the null check.
 */
package pro.ixvevex.uk_moydom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pro.ixvevex.uk_moydom.data.api.PassesApiService;
import pro.ixvevex.uk_moydom.data.web.WebService;

public final class ApiModule_ProvidePassesApiServiceFactory implements Factory<PassesApiService> {
  private final ApiModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<OkHttpClient> okhttpProvider;

  public ApiModule_ProvidePassesApiServiceFactory(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.okhttpProvider = okhttpProvider;
  }

  @Override
  public PassesApiService get() {
    return providePassesApiService(module, webServiceProvider.get(), okhttpProvider.get());
  }

  public static ApiModule_ProvidePassesApiServiceFactory create(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    // Stores the module and the two providers without querying either; resolution waits for get().
    return new ApiModule_ProvidePassesApiServiceFactory(module, webServiceProvider, okhttpProvider);
  }

  public static PassesApiService providePassesApiService(ApiModule instance, WebService webService,
      OkHttpClient okhttp) {
    // Usable without a factory instance when both dependencies are already at hand; throws if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePassesApiService(webService, okhttp));
  }
}
