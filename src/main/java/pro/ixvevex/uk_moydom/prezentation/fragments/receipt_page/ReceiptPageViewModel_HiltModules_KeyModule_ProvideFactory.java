/*
 * Exposes ReceiptPageViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String. create
 * returns one shared instance. Both get and the static provide return the module's string after a
 * non-null check.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipt_page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiptPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReceiptPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key fails as
    // soon as it is injected.
    return Preconditions.checkNotNullFromProvides(ReceiptPageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReceiptPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiptPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
