/*
 * Gives the Dagger component one method that injects dependencies into a MasterServicesFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_services;

public interface MasterServicesFragment_GeneratedInjector {
  void injectMasterServicesFragment(MasterServicesFragment masterServicesFragment);
}
