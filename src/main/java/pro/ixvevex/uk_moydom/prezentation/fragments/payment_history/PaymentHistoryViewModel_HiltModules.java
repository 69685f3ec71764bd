/*
 * Registers PaymentHistoryViewModel with Hilt's view model lookup under its fully qualified class
 * name. BindsModule puts the instance into a map of ViewModel keyed by that string. KeyModule adds
 * the same string to a set of keys. Both literals are kept identical so that the key in the set
 * names the map entry.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment_history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentHistoryViewModel_HiltModules {
  private PaymentHistoryViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.ixvevex.uk_moydom.prezentation.fragments.payment_history.PaymentHistoryViewModel")
    public abstract ViewModel binds(PaymentHistoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pro.ixvevex.uk_moydom.prezentation.fragments.payment_history.PaymentHistoryViewModel";
    }
  }
}
