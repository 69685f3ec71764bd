/*
 * Exposes the key string from HotelAnalyticsViewModel_HiltModules.KeyModule as a Dagger Factory.
 * Instance get() and static provide() both call KeyModule.provide through a not-null check.
 * Because nothing varies between instances, create() always returns the single instance held by
 * InstanceHolder.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotelAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HotelAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HotelAnalyticsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HotelAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HotelAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
