/*
 * Declares the method through which a component injects dependencies into
 * PaymentTreatmentsContainerFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments;

public interface PaymentTreatmentsContainerFragment_GeneratedInjector {
  void injectPaymentTreatmentsContainerFragment(
      PaymentTreatmentsContainerFragment paymentTreatmentsContainerFragment);
}
