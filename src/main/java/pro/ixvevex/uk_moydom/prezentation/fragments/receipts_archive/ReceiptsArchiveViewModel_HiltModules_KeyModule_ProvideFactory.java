/*
 * Exposes ReceiptsArchiveViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String.
 * create returns one shared instance built lazily in InstanceHolder. Both get and the static
 * provide return the module's string after a non-null check.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiptsArchiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReceiptsArchiveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key fails at
    // injection time.
    return Preconditions.checkNotNullFromProvides(ReceiptsArchiveViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReceiptsArchiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiptsArchiveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
