/*
 * Declares the one method through which a component injects a PaymentFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment;

public interface PaymentFragment_GeneratedInjector {
    void injectPaymentFragment(PaymentFragment paymentFragment);
}
