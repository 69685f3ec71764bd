/*
 * Supplies a LatestRatingDateStorage to Dagger by handing a Context from its provider to
 * StorageModule.provideLatestRatingDateStorage. get() resolves the Context on each call and relies
 * on the static method for the module call and the null check.
 */
package pro.ixvevex.uk_moydom.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.data.storage.LatestRatingDateStorage;

public final class StorageModule_ProvideLatestRatingDateStorageFactory implements Factory<LatestRatingDateStorage> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideLatestRatingDateStorageFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LatestRatingDateStorage get() {
    return provideLatestRatingDateStorage(module, contextProvider.get());
  }

  public static StorageModule_ProvideLatestRatingDateStorageFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    // Creating the factory stores the module and Context provider without querying the provider.
    return new StorageModule_ProvideLatestRatingDateStorageFactory(module, contextProvider);
  }

  public static LatestRatingDateStorage provideLatestRatingDateStorage(StorageModule instance,
      Context context) {
    // checkNotNullFromProvides throws when the module method returns null instead of a storage
    // object.
    return Preconditions.checkNotNullFromProvides(instance.provideLatestRatingDateStorage(context));
  }
}
