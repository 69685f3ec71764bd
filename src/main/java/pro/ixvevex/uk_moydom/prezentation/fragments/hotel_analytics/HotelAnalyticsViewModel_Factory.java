/*
 * Supplies HotelAnalyticsViewModel to Dagger from a single use-case provider, which is the
 * factory's only state. get() resolves that provider and passes the result to newInstance, which
 * calls the constructor. The static create and newInstance serve callers that hold a provider or a
 * ready use case, respectively.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.ixvevex.uk_moydom.domain.usecase.hotel.GetHotelAnalyticsDataUseCase;

/**
 * Фабрика для создания экземпляров HotelAnalyticsViewModel.
 *
 * Создаёт ViewModel с внедрённым use case для получения аналитики отеля.
 *
 * @property getHotelAnalyticsDataUseCaseProvider Провайдер use case для получения данных аналитики.
 */
public final class HotelAnalyticsViewModel_Factory implements Factory<HotelAnalyticsViewModel> {
  private final Provider<GetHotelAnalyticsDataUseCase> getHotelAnalyticsDataUseCaseProvider;

  public HotelAnalyticsViewModel_Factory(
      Provider<GetHotelAnalyticsDataUseCase> getHotelAnalyticsDataUseCaseProvider) {
    this.getHotelAnalyticsDataUseCaseProvider = getHotelAnalyticsDataUseCaseProvider;
  }

  @Override
  public HotelAnalyticsViewModel get() {
    // A new view model is built on every call, and the use case is fetched from the provider each
    // time rather than kept in this factory.
    return newInstance(getHotelAnalyticsDataUseCaseProvider.get());
  }

  public static HotelAnalyticsViewModel_Factory create(
      Provider<GetHotelAnalyticsDataUseCase> getHotelAnalyticsDataUseCaseProvider) {
    return new HotelAnalyticsViewModel_Factory(getHotelAnalyticsDataUseCaseProvider);
  }

  public static HotelAnalyticsViewModel newInstance(
      GetHotelAnalyticsDataUseCase getHotelAnalyticsDataUseCase) {
    return new HotelAnalyticsViewModel(getHotelAnalyticsDataUseCase);
  }
}
