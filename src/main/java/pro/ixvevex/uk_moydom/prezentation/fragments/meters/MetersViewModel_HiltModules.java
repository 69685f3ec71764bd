/*
 * Ties MetersViewModel into Hilt's view-model registry. BindsModule binds the view model into a
 * ViewModel map under its fully qualified class name, and KeyModule contributes the same name to a
 * string set. Keep the two literals identical.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.meters;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MetersViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, because this class only groups the modules.
   */
  private MetersViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.ixvevex.uk_moydom.prezentation.fragments.meters.MetersViewModel")
    public abstract ViewModel binds(MetersViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pro.ixvevex.uk_moydom.prezentation.fragments.meters.MetersViewModel";
    }
  }
}
