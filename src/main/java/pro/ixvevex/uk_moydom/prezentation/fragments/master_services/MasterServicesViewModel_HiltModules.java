/*
 * Registers MasterServicesViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule adds the view model to a map of ViewModel keyed by its fully qualified class name,
 * and KeyModule adds that same name to a set of strings. Both literals spell the identical name.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_services;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MasterServicesViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a holder for the nested modules only.
   */
  private MasterServicesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.ixvevex.uk_moydom.prezentation.fragments.master_services.MasterServicesViewModel")
    public abstract ViewModel binds(MasterServicesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pro.ixvevex.uk_moydom.prezentation.fragments.master_services.MasterServicesViewModel";
    }
  }
}
