/*
 * Declares the one method through which a component injects an OffersContainerFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.offers_my;

public interface OffersContainerFragment_GeneratedInjector {
    void injectOffersContainerFragment(OffersContainerFragment offersContainerFragment);
}
