/*
 * Supplies a BarriersApiService to Dagger by handing a WebService and an OkHttpClient, both
 * resolved from providers, to ApiModule.provideBarriersApiService. get() fetches the two
 * dependencies each time it runs and routes them through the static method, which makes the module
 * call and rejects a null result.
 */
package pro.ixvevex.uk_moydom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pro.ixvevex.uk_moydom.data.api.BarriersApiService;
import pro.ixvevex.uk_moydom.data.web.WebService;

public final class ApiModule_ProvideBarriersApiServiceFactory implements Factory<BarriersApiService> {
  private final ApiModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<OkHttpClient> okhttpProvider;

  public ApiModule_ProvideBarriersApiServiceFactory(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.okhttpProvider = okhttpProvider;
  }

  @Override
  public BarriersApiService get() {
    return provideBarriersApiService(module, webServiceProvider.get(), okhttpProvider.get());
  }

  /**
   * Only stores the module and the two providers; neither provider is queried until get() is
   * called.
   */
  public static ApiModule_ProvideBarriersApiServiceFactory create(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    return new ApiModule_ProvideBarriersApiServiceFactory(module, webServiceProvider, okhttpProvider);
  }

  public static BarriersApiService provideBarriersApiService(ApiModule instance,
      WebService webService, OkHttpClient okhttp) {
    // checkNotNullFromProvides throws if the module hands back null instead of a service.
    return Preconditions.checkNotNullFromProvides(instance.provideBarriersApiService(webService, okhttp));
  }
}
