/*
 * Declares the method through which the Dagger component injects a NotificationDetailFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail;

public interface NotificationDetailFragment_GeneratedInjector {
  void injectNotificationDetailFragment(NotificationDetailFragment notificationDetailFragment);
}
