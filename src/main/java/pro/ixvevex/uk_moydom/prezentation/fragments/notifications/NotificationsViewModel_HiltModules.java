/*
 * Registers NotificationsViewModel with Hilt's view-model lookup. BindsModule enters the view
 * model into a ViewModel map under its fully qualified class name, and KeyModule adds the same
 * name to a set of strings. The two literals must stay identical.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a container for the two nested modules.
   */
  private NotificationsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.ixvevex.uk_moydom.prezentation.fragments.notifications.NotificationsViewModel")
    public abstract ViewModel binds(NotificationsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pro.ixvevex.uk_moydom.prezentation.fragments.notifications.NotificationsViewModel";
    }
  }
}
