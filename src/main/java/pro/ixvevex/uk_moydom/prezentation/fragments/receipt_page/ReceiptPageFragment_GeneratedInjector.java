/*
 * Declares the method that injects dependencies into a given ReceiptPageFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipt_page;

public interface ReceiptPageFragment_GeneratedInjector {
  void injectReceiptPageFragment(ReceiptPageFragment receiptPageFragment);
}
