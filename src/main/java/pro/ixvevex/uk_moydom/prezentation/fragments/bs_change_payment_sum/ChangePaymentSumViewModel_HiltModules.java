/*
 * Registers ChangePaymentSumViewModel with Hilt. BindsModule places the view model into the
 * ViewModel map under its fully qualified class name, and KeyModule contributes the same name to a
 * set of strings. If the class is renamed or moved, both literals have to change together,
 * otherwise the map key and the set entry no longer match.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.bs_change_payment_sum;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangePaymentSumViewModel_HiltModules {
  private ChangePaymentSumViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.ixvevex.uk_moydom.prezentation.fragments.bs_change_payment_sum.ChangePaymentSumViewModel")
    public abstract ViewModel binds(ChangePaymentSumViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pro.ixvevex.uk_moydom.prezentation.fragments.bs_change_payment_sum.ChangePaymentSumViewModel";
    }
  }
}
