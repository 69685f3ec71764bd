/*
 * Dagger factory for the ResultPayViewModel key string. Every get returns KeyModule's string after
 * a non-null check, and create returns one shared instance that the nested holder builds on first
 * use.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.resultpay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultPayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResultPayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ResultPayViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ResultPayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResultPayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
