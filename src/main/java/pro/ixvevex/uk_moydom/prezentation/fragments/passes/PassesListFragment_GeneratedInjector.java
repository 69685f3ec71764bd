/*
 * Declares the one method through which a component injects a PassesListFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.passes;

public interface PassesListFragment_GeneratedInjector {
    void injectPassesListFragment(PassesListFragment passesListFragment);
}
