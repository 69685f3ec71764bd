/*
 * Supplies a HotelApiService to Dagger by passing a WebService and an OkHttpClient, taken from
 * their providers, to ApiModule.provideHotelApiService. get() resolves both on each call and
 * defers to the static method, which makes the module call and checks the result for null.
 */
package pro.ixvevex.uk_moydom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pro.ixvevex.uk_moydom.data.api.HotelApiService;
import pro.ixvevex.uk_moydom.data.web.WebService;

public final class ApiModule_ProvideHotelApiServiceFactory implements Factory<HotelApiService> {
  private final ApiModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<OkHttpClient> okhttpProvider;

  public ApiModule_ProvideHotelApiServiceFactory(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.okhttpProvider = okhttpProvider;
  }

  @Override
  public HotelApiService get() {
    return provideHotelApiService(module, webServiceProvider.get(), okhttpProvider.get());
  }

  /**
   * Creating the factory resolves nothing; the providers are only stored here and first used in
   * get().
   */
  public static ApiModule_ProvideHotelApiServiceFactory create(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    return new ApiModule_ProvideHotelApiServiceFactory(module, webServiceProvider, okhttpProvider);
  }

  public static HotelApiService provideHotelApiService(ApiModule instance, WebService webService,
      OkHttpClient okhttp) {
    // Throws through checkNotNullFromProvides when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHotelApiService(webService, okhttp));
  }
}
