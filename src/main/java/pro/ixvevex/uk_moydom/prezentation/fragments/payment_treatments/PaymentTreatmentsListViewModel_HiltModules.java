/*
 * Registers PaymentTreatmentsListViewModel with Hilt's view model lookup under its fully qualified
 * class name. BindsModule places the instance in a ViewModel map under that string key. KeyModule
 * contributes the same string to a key set. Both literals must stay identical so that the key
 * names the map entry.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentTreatmentsListViewModel_HiltModules {
  private PaymentTreatmentsListViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments.PaymentTreatmentsListViewModel")
    public abstract ViewModel binds(PaymentTreatmentsListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments.PaymentTreatmentsListViewModel";
    }
  }
}
