/*
 * Hilt entry point through which AddFileContainerFragment receives its injected members.
 */
package pro.ixvevex.uk_moydom.prezentation.my_visible_classes;

public interface AddFileContainerFragment_GeneratedInjector {
  void injectAddFileContainerFragment(AddFileContainerFragment addFileContainerFragment);
}
