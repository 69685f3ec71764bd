/*
 * Declares the one method through which a component injects a PassesContainerFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.passes;

public interface PassesContainerFragment_GeneratedInjector {
    void injectPassesContainerFragment(PassesContainerFragment passesContainerFragment);
}
