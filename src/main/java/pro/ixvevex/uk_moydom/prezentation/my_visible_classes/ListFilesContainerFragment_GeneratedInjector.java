/*
 * Hilt entry point through which ListFilesContainerFragment receives its injected members.
 */
package pro.ixvevex.uk_moydom.prezentation.my_visible_classes;

public interface ListFilesContainerFragment_GeneratedInjector {
  void injectListFilesContainerFragment(ListFilesContainerFragment listFilesContainerFragment);
}
