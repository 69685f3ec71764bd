/*
 * Supplies a PaymentApiService to Dagger by passing a WebService and an OkHttpClient, taken from
 * their providers, to ApiModule.providePaymentApiService. get() resolves both on each call and
 * hands them to the static method, which makes the module call and checks the result for null.
 */
package pro.ixvevex.uk_moydom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pro.ixvevex.uk_moydom.data.api.PaymentApiService;
import pro.ixvevex.uk_moydom.data.web.WebService;

public final class ApiModule_ProvidePaymentApiServiceFactory implements Factory<PaymentApiService> {
  private final ApiModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<OkHttpClient> okhttpProvider;

  public ApiModule_ProvidePaymentApiServiceFactory(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.okhttpProvider = okhttpProvider;
  }

  @Override
  public PaymentApiService get() {
    // The WebService provider is queried before the OkHttpClient provider, since arguments are
    // evaluated left to right.
    return providePaymentApiService(module, webServiceProvider.get(), okhttpProvider.get());
  }

  public static ApiModule_ProvidePaymentApiServiceFactory create(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    return new ApiModule_ProvidePaymentApiServiceFactory(module, webServiceProvider, okhttpProvider);
  }

  public static PaymentApiService providePaymentApiService(ApiModule instance,
      WebService webService, OkHttpClient okhttp) {
    // checkNotNullFromProvides throws rather than pass on a null PaymentApiService.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApiService(webService, okhttp));
  }
}
