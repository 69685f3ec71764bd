/*
 * Declares the method that injects dependencies into a BottomSheetChangePaymentSum instance.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.bs_change_payment_sum;

public interface BottomSheetChangePaymentSum_GeneratedInjector {
  void injectBottomSheetChangePaymentSum(BottomSheetChangePaymentSum bottomSheetChangePaymentSum);
}
