/*
 * Declares the method that injects dependencies into a HotelAnalyticsFragment instance.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics;

public interface HotelAnalyticsFragment_GeneratedInjector {
  void injectHotelAnalyticsFragment(HotelAnalyticsFragment hotelAnalyticsFragment);
}
