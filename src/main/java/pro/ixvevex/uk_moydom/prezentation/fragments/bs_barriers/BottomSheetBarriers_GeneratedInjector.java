/*
 * Declares the method that injects dependencies into a BottomSheetBarriers instance.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.bs_barriers;

public interface BottomSheetBarriers_GeneratedInjector {
  void injectBottomSheetBarriers(BottomSheetBarriers bottomSheetBarriers);
}
