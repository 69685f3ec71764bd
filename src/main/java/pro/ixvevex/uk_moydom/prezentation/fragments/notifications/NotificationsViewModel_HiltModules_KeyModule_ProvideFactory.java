/*
 * Hilt factory that supplies the string returned by
 * NotificationsViewModel_HiltModules.KeyModule.provide(), throwing if that returns null; create()
 * hands out one shared stateless instance, built when the nested holder class is first loaded.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
        new NotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
