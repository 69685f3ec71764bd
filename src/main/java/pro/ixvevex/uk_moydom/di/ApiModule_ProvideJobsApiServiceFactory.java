/*
 * Supplies a TreatmentsApiService to Dagger through ApiModule.provideJobsApiService, which
 * receives a WebService and an OkHttpClient taken from their providers. get() resolves both
 * dependencies on each call and passes them to the static method, which makes the module call and
 * the null check.
 */
package pro.ixvevex.uk_moydom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pro.ixvevex.uk_moydom.data.api.TreatmentsApiService;
import pro.ixvevex.uk_moydom.data.web.WebService;

public final class ApiModule_ProvideJobsApiServiceFactory implements Factory<TreatmentsApiService> {
  private final ApiModule module;

  private final Provider<WebService> webServiceProvider;

  private final Provider<OkHttpClient> okhttpProvider;

  public ApiModule_ProvideJobsApiServiceFactory(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.okhttpProvider = okhttpProvider;
  }

  @Override
  public TreatmentsApiService get() {
    // Arguments are evaluated left to right, so the WebService is obtained before the
    // OkHttpClient.
    return provideJobsApiService(module, webServiceProvider.get(), okhttpProvider.get());
  }

  public static ApiModule_ProvideJobsApiServiceFactory create(ApiModule module,
      Provider<WebService> webServiceProvider, Provider<OkHttpClient> okhttpProvider) {
    return new ApiModule_ProvideJobsApiServiceFactory(module, webServiceProvider, okhttpProvider);
  }

  public static TreatmentsApiService provideJobsApiService(ApiModule instance,
      WebService webService, OkHttpClient okhttp) {
    // The module method named provideJobsApiService yields the TreatmentsApiService; a null result
    // makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.provideJobsApiService(webService, okhttp));
  }
}
