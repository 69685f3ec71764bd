/*
 * Declares the method that injects dependencies into a DocumentsListFragment instance.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.documents_list;

public interface DocumentsListFragment_GeneratedInjector {
  void injectDocumentsListFragment(DocumentsListFragment documentsListFragment);
}
