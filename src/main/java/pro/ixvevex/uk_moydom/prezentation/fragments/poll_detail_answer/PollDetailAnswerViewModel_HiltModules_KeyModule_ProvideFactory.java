/*
 * Supplies the PollDetailAnswerViewModel key string to Dagger as a Factory. get() and the static
 * provide() both return KeyModule.provide() through checkNotNullFromProvides, so a null fails
 * immediately instead of reaching the key set.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PollDetailAnswerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PollDetailAnswerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PollDetailAnswerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization happens once, so every create() call shares this one stateless instance.
   */
  private static final class InstanceHolder {
    private static final PollDetailAnswerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PollDetailAnswerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
