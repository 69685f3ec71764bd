/*
 * Provides the notification-detail view-model key as a Factory of String. create hands back one
 * shared instance held in a nested holder. Both get() and the static provide() delegate to
 * KeyModule.provide(), and Dagger's non-null precondition throws if that returns null.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single factory instance is created when this holder is first loaded.
   */
  private static final class InstanceHolder {
    private static final NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
