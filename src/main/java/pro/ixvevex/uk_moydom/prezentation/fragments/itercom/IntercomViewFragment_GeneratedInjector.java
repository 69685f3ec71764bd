/*
 * Declares one hook for injecting dependencies into an IntercomViewFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.itercom;

public interface IntercomViewFragment_GeneratedInjector {
  void injectIntercomViewFragment(IntercomViewFragment intercomViewFragment);
}
