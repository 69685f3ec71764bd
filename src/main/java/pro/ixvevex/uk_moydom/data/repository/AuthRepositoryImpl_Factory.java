/*
 * Builds AuthRepositoryImpl objects for Dagger from two providers, one giving an AuthApiService
 * and one giving a GoLoginStorage. The static create method wraps both providers. Each get call
 * pulls one value from each provider and passes the pair to newInstance, which runs the repository
 * constructor.
 */
package pro.ixvevex.uk_moydom.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.data.api.AuthApiService;
import pro.ixvevex.uk_moydom.data.storage.GoLoginStorage;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthApiService> apiServiceProvider;

  private final Provider<GoLoginStorage> goLoginStorageProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthApiService> apiServiceProvider,
      Provider<GoLoginStorage> goLoginStorageProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.goLoginStorageProvider = goLoginStorageProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Both providers are asked again on every call, so each result is a new repository. The API
    // service is fetched before the storage.
    return newInstance(apiServiceProvider.get(), goLoginStorageProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<AuthApiService> apiServiceProvider,
      Provider<GoLoginStorage> goLoginStorageProvider) {
    return new AuthRepositoryImpl_Factory(apiServiceProvider, goLoginStorageProvider);
  }

  public static AuthRepositoryImpl newInstance(AuthApiService apiService,
      GoLoginStorage goLoginStorage) {
    // Lets code that already holds both dependencies build the repository without going through
    // providers.
    return new AuthRepositoryImpl(apiService, goLoginStorage);
  }
}
