/*
 * Declares the single method through which a component injects PollDetailAnswerFragment.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer;

public interface PollDetailAnswerFragment_GeneratedInjector {
  void injectPollDetailAnswerFragment(PollDetailAnswerFragment pollDetailAnswerFragment);
}
