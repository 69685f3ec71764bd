/*
 * Supplies a RatingApiService to Dagger by giving a WebService and an OkHttpClient, resolved from
 * their providers, to ApiModule.provideRatingApiService. get() fetches both dependencies each time
 * it runs and delegates to the static method, which makes the module call and rejects null.
 */
package pro.ixvevex.uk_moydom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pro.ixvevex.uk_moydom.data.api.RatingApiService;
import pro.ixvevex.uk_moydom.data.web.WebService;

public final class ApiModule_ProvideRatingApiServiceFactory implements Factory<RatingApiService> {
  private final ApiModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<OkHttpClient> okhttpProvider;

  public ApiModule_ProvideRatingApiServiceFactory(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.okhttpProvider = okhttpProvider;
  }

  @Override
  public RatingApiService get() {
    // Arguments are evaluated left to right, so the WebService is resolved before the OkHttpClient
    // on each call.
    return provideRatingApiService(module, webServiceProvider.get(), okhttpProvider.get());
  }

  public static ApiModule_ProvideRatingApiServiceFactory create(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    return new ApiModule_ProvideRatingApiServiceFactory(module, webServiceProvider, okhttpProvider);
  }

  public static RatingApiService provideRatingApiService(ApiModule instance, WebService webService,
      OkHttpClient okhttp) {
    // checkNotNullFromProvides throws if the module method returns null instead of a service.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingApiService(webService, okhttp));
  }
}
