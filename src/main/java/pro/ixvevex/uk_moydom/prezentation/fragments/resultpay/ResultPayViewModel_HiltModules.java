/*
 * Registers ResultPayViewModel with Hilt. BindsModule puts it into a map of ViewModels keyed by
 * its class-name string, and KeyModule adds that same string to a set of keys. The two strings
 * must stay identical for the lookup to match.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.resultpay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResultPayViewModel_HiltModules {
  /**
   * Private constructor, so this holder class is never instantiated.
   */
  private ResultPayViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.ixvevex.uk_moydom.prezentation.fragments.resultpay.ResultPayViewModel")
    public abstract ViewModel binds(ResultPayViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pro.ixvevex.uk_moydom.prezentation.fragments.resultpay.ResultPayViewModel";
    }
  }
}
