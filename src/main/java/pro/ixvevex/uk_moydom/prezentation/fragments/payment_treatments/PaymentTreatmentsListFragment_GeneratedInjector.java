/*
 * Declares the method through which a component injects dependencies into
 * PaymentTreatmentsListFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments;

public interface PaymentTreatmentsListFragment_GeneratedInjector {
  void injectPaymentTreatmentsListFragment(
      PaymentTreatmentsListFragment paymentTreatmentsListFragment);
}
