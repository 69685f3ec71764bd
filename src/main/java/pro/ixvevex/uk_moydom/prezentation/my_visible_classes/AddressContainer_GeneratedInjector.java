/*
 * Hilt entry point through which AddressContainer receives its injected members.
 */
package pro.ixvevex.uk_moydom.prezentation.my_visible_classes;

public interface AddressContainer_GeneratedInjector {
  void injectAddressContainer(AddressContainer addressContainer);
}
