/*
 * Declares the method that injects dependencies into a given ReceiptsFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts;

public interface ReceiptsFragment_GeneratedInjector {
  void injectReceiptsFragment(ReceiptsFragment receiptsFragment);
}
