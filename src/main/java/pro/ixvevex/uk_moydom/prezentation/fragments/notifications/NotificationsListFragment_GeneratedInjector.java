/*
 * Declares the Dagger component's injection hook for a NotificationsListFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.notifications;

public interface NotificationsListFragment_GeneratedInjector {
  void injectNotificationsListFragment(NotificationsListFragment notificationsListFragment);
}
