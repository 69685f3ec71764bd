/*
 * Declares the method that injects dependencies into a BottomSheetIntercomInfo instance.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.bs_intercom_info;

public interface BottomSheetIntercomInfo_GeneratedInjector {
  void injectBottomSheetIntercomInfo(BottomSheetIntercomInfo bottomSheetIntercomInfo);
}
