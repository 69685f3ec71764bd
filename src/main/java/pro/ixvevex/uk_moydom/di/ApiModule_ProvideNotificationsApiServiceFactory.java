/*
 * Supplies a NotificationsApiService to Dagger by passing a WebService and an OkHttpClient, both
 * taken from their providers, to ApiModule.provideNotificationsApiService. get() resolves the two
 * dependencies on each call and delegates to the static method, which makes the module call and
 * rejects a null result.
 */
package pro.ixvevex.uk_moydom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pro.ixvevex.uk_moydom.data.api.NotificationsApiService;
import pro.ixvevex.uk_moydom.data.web.WebService;

public final class ApiModule_ProvideNotificationsApiServiceFactory implements Factory<NotificationsApiService> {
  private final ApiModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<OkHttpClient> okhttpProvider;

  public ApiModule_ProvideNotificationsApiServiceFactory(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.okhttpProvider = okhttpProvider;
  }

  @Override
  public NotificationsApiService get() {
    // Java evaluates the arguments left to right, so the WebService provider is asked first and
    // the OkHttpClient provider second.
    return provideNotificationsApiService(module, webServiceProvider.get(), okhttpProvider.get());
  }

  public static ApiModule_ProvideNotificationsApiServiceFactory create(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    return new ApiModule_ProvideNotificationsApiServiceFactory(module, webServiceProvider, okhttpProvider);
  }

  public static NotificationsApiService provideNotificationsApiService(ApiModule instance,
      WebService webService, OkHttpClient okhttp) {
    // A null return from the module method makes checkNotNullFromProvides throw an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsApiService(webService, okhttp));
  }
}
