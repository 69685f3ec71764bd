/*
 * Registers PollDetailAnswerViewModel with Hilt's view model lookup under its fully qualified
 * class name. BindsModule binds the instance into a ViewModel map under that string key. KeyModule
 * adds the identical string to a key set. Changing one literal without the other would leave the
 * key pointing at no map entry.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PollDetailAnswerViewModel_HiltModules {
  private PollDetailAnswerViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer.PollDetailAnswerViewModel")
    public abstract ViewModel binds(PollDetailAnswerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer.PollDetailAnswerViewModel";
    }
  }
}
