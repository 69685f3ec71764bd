/*
 * Hilt entry point through which PhoneInputLayout receives its injected members.
 */
package pro.ixvevex.uk_moydom.prezentation.my_visible_classes;

public interface PhoneInputLayout_GeneratedInjector {
  void injectPhoneInputLayout(PhoneInputLayout phoneInputLayout);
}
