/*
 * Declares a single method that injects dependencies into a given MasterContactsFragment.
 */
package pro.ixvevex.uk_moydom.bottom_sheet;

public interface MasterContactsFragment_GeneratedInjector {
  void injectMasterContactsFragment(MasterContactsFragment masterContactsFragment);
}
