/*
 * Declares the hook that the Dagger component uses to inject a MetersFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.meters;

public interface MetersFragment_GeneratedInjector {
  void injectMetersFragment(MetersFragment metersFragment);
}
