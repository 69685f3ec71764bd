/*
 * Supplies a WebService to Dagger, the same type the ApiModule service factories take from a
 * provider, by handing a Context from its provider to ApiModule.provideWebService. get() resolves
 * the Context on every call and delegates to the static method.
 */
package pro.ixvevex.uk_moydom.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.data.web.WebService;

public final class ApiModule_ProvideWebServiceFactory implements Factory<WebService> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideWebServiceFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WebService get() {
    return provideWebService(module, contextProvider.get());
  }

  public static ApiModule_ProvideWebServiceFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideWebServiceFactory(module, contextProvider);
  }

  public static WebService provideWebService(ApiModule instance, Context context) {
    // Throws instead of returning when the module method yields null, so no null WebService is
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideWebService(context));
  }
}
