/*
 * Declares the single method through which a component injects PaymentHistoryFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment_history;

public interface PaymentHistoryFragment_GeneratedInjector {
  void injectPaymentHistoryFragment(PaymentHistoryFragment paymentHistoryFragment);
}
