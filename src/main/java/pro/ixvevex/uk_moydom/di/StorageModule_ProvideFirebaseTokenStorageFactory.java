/*
 * Supplies a FirebaseTokenStorage to Dagger by passing a SharedPreferences instance from its
 * provider to StorageModule.provideFirebaseTokenStorage. get() resolves the preferences on each
 * call and leaves the module call and the null check to the static method.
 */
package pro.ixvevex.uk_moydom.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.data.storage.FirebaseTokenStorage;

public final class StorageModule_ProvideFirebaseTokenStorageFactory implements Factory<FirebaseTokenStorage> {
  private final StorageModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StorageModule_ProvideFirebaseTokenStorageFactory(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FirebaseTokenStorage get() {
    return provideFirebaseTokenStorage(module, sharedPreferencesProvider.get());
  }

  public static StorageModule_ProvideFirebaseTokenStorageFactory create(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Nothing is resolved here; the SharedPreferences provider is only stored and first queried
    // when get() runs.
    return new StorageModule_ProvideFirebaseTokenStorageFactory(module, sharedPreferencesProvider);
  }

  public static FirebaseTokenStorage provideFirebaseTokenStorage(StorageModule instance,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides rejects a null result from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseTokenStorage(sharedPreferences));
  }
}
