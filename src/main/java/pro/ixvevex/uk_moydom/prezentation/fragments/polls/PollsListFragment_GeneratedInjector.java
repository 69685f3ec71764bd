/*
 * Declares the method that injects dependencies into a given PollsListFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.polls;

public interface PollsListFragment_GeneratedInjector {
  void injectPollsListFragment(PollsListFragment pollsListFragment);
}
