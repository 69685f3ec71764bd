/*
 * Supplies a GoLoginStorage to Dagger by passing SharedPreferences, taken from its provider, to
 * StorageModule.provideGoLoginStorage. get() resolves the preferences on every call and delegates
 * to the static method, which makes the module call and checks the result for null.
 */
package pro.ixvevex.uk_moydom.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.data.storage.GoLoginStorage;

public final class StorageModule_ProvideGoLoginStorageFactory implements Factory<GoLoginStorage> {
  private final StorageModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StorageModule_ProvideGoLoginStorageFactory(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GoLoginStorage get() {
    return provideGoLoginStorage(module, sharedPreferencesProvider.get());
  }

  public static StorageModule_ProvideGoLoginStorageFactory create(StorageModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Only keeps the module and the provider; the preferences are not fetched until get().
    return new StorageModule_ProvideGoLoginStorageFactory(module, sharedPreferencesProvider);
  }

  public static GoLoginStorage provideGoLoginStorage(StorageModule instance,
      SharedPreferences sharedPreferences) {
    // A null GoLoginStorage from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.provideGoLoginStorage(sharedPreferences));
  }
}
