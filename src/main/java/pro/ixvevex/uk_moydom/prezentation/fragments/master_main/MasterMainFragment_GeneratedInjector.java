/*
 * Declares one hook for injecting dependencies into a MasterMainFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_main;

public interface MasterMainFragment_GeneratedInjector {
  void injectMasterMainFragment(MasterMainFragment masterMainFragment);
}
