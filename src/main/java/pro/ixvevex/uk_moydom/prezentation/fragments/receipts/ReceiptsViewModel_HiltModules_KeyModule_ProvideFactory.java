/*
 * Exposes ReceiptsViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String. create
 * returns one shared instance. Both get and the static provide return the module's string after a
 * non-null check.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiptsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReceiptsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key fails at
    // injection time.
    return Preconditions.checkNotNullFromProvides(ReceiptsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReceiptsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiptsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
