/*
 * Declares the one method through which a component injects an OffersListFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.offers_my;

public interface OffersListFragment_GeneratedInjector {
    void injectOffersListFragment(OffersListFragment offersListFragment);
}
