/*
 * Supplies an IntercomViewFragment with a PermissionHelper through Dagger's MembersInjector
 * contract: injectMembers takes one helper from the stored Provider and passes it to the static
 * setter.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.itercom;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.system.PermissionHelper;

public final class IntercomViewFragment_MembersInjector implements MembersInjector<IntercomViewFragment> {
  private final Provider<PermissionHelper> permissionHelperProvider;

  public IntercomViewFragment_MembersInjector(Provider<PermissionHelper> permissionHelperProvider) {
    this.permissionHelperProvider = permissionHelperProvider;
  }

  public static MembersInjector<IntercomViewFragment> create(
      Provider<PermissionHelper> permissionHelperProvider) {
    return new IntercomViewFragment_MembersInjector(permissionHelperProvider);
  }

  @Override
  public void injectMembers(IntercomViewFragment instance) {
    // Calls get() again on every injection, so whether fragments share one helper depends on how
    // the provider is scoped.
    injectPermissionHelper(instance, permissionHelperProvider.get());
  }

  public static void injectPermissionHelper(IntercomViewFragment instance,
      PermissionHelper permissionHelper) {
    // Assigns the field directly, so the fragment's permissionHelper must stay non-private and
    // visible from this package.
    instance.permissionHelper = permissionHelper;
  }
}
