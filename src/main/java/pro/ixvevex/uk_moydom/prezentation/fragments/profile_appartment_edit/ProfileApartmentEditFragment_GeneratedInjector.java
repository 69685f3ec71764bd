/*
 * Declares the method that injects dependencies into a given ProfileApartmentEditFragment
 * instance.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.profile_appartment_edit;

public interface ProfileApartmentEditFragment_GeneratedInjector {
  void injectProfileApartmentEditFragment(ProfileApartmentEditFragment profileApartmentEditFragment);
}
