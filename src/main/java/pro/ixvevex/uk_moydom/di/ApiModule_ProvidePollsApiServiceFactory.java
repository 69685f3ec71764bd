/*
 * Supplies a PollsApiService to Dagger by feeding a WebService and an OkHttpClient from their
 * providers into ApiModule.providePollsApiService. get() resolves both dependencies on every call
 * and relies on the static method to make the module call and run the null check.
 */
package pro.ixvevex.uk_moydom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pro.ixvevex.uk_moydom.data.api.PollsApiService;
import pro.ixvevex.uk_moydom.data.web.WebService;

public final class ApiModule_ProvidePollsApiServiceFactory implements Factory<PollsApiService> {
  private final ApiModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<OkHttpClient> okhttpProvider;

  public ApiModule_ProvidePollsApiServiceFactory(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.okhttpProvider = okhttpProvider;
  }

  @Override
  public PollsApiService get() {
    return providePollsApiService(module, webServiceProvider.get(), okhttpProvider.get());
  }

  public static ApiModule_ProvidePollsApiServiceFactory create(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    // Creating the factory only stores the module and providers; neither is used until get().
    return new ApiModule_ProvidePollsApiServiceFactory(module, webServiceProvider, okhttpProvider);
  }

  public static PollsApiService providePollsApiService(ApiModule instance, WebService webService,
      OkHttpClient okhttp) {
    // A null from the module method makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.providePollsApiService(webService, okhttp));
  }
}
