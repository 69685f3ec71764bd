/*
 * Makes NotificationDetailViewModel available to Hilt's view-model lookup. BindsModule places the
 * view model in a ViewModel map keyed by its fully qualified class name, while KeyModule puts the
 * same name into a string set. The two literals carry the same text.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationDetailViewModel_HiltModules {
  /**
   * The private constructor keeps this grouping class from being instantiated.
   */
  private NotificationDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail.NotificationDetailViewModel")
    public abstract ViewModel binds(NotificationDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail.NotificationDetailViewModel";
    }
  }
}
