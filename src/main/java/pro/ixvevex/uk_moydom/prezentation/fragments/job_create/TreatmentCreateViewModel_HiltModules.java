/*
 * Registers TreatmentCreateViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule places the view model into a map of ViewModel keyed by its fully qualified class
 * name, and KeyModule adds the same name to a set of strings. The two literals are identical, so
 * the set entry names the map key.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.job_create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TreatmentCreateViewModel_HiltModules {
  private TreatmentCreateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.ixvevex.uk_moydom.prezentation.fragments.job_create.TreatmentCreateViewModel")
    public abstract ViewModel binds(TreatmentCreateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pro.ixvevex.uk_moydom.prezentation.fragments.job_create.TreatmentCreateViewModel";
    }
  }
}
