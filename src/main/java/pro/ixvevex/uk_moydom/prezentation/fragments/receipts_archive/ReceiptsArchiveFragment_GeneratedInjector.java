/*
 * Declares the method that injects dependencies into a given ReceiptsArchiveFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive;

public interface ReceiptsArchiveFragment_GeneratedInjector {
  void injectReceiptsArchiveFragment(ReceiptsArchiveFragment receiptsArchiveFragment);
}
