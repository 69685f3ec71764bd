/*
 * Registers OffersListViewModel with Hilt through two Dagger modules. BindsModule contributes the
 * view model into a map of ViewModel keyed by its fully qualified class name. KeyModule
 * contributes that same name into a set of strings.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.offers_my;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OffersListViewModel_HiltModules {
  private OffersListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string KeyModule.provide returns, so both bindings name this one
     * view model class.
     */
    @Binds
    @IntoMap
    @StringKey("pro.ixvevex.uk_moydom.prezentation.fragments.offers_my.OffersListViewModel")
    public abstract ViewModel binds(OffersListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes only the class name, not an instance, into a multibound set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "pro.ixvevex.uk_moydom.prezentation.fragments.offers_my.OffersListViewModel";
    }
  }
}
