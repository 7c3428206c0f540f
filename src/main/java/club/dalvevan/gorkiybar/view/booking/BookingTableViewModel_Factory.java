/*
 * Creates BookingTableViewModel objects for Dagger. The booking remote interactor goes through the
 * constructor. The analytics logger and location helper are then set on fields inherited from the
 * base view model through BaseViewModel_MembersInjector. Each get() call builds a new view model
 * and asks each provider once.
 */
package club.dalvevan.gorkiybar.view.booking;

import club.dalvevan.gorkiybar.network.interactors.BookingRemoteInteractor;
import club.dalvevan.gorkiybar.repository.analytics.measurement.MeasurementProtocolAnalyticsLogger;
import club.dalvevan.gorkiybar.usecases.library.base.usecases.LocationHelper;
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingTableViewModel_Factory implements Factory<BookingTableViewModel> {
  /**
   * Providers are kept so that dependencies are resolved on every get() call rather than once at
   * construction.
   */
  private final Provider<BookingRemoteInteractor> bookingRemoteInteractorProvider;

  private final Provider<MeasurementProtocolAnalyticsLogger> measurementProtocolAnalyticsLoggerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  public BookingTableViewModel_Factory(
      Provider<BookingRemoteInteractor> bookingRemoteInteractorProvider,
      Provider<MeasurementProtocolAnalyticsLogger> measurementProtocolAnalyticsLoggerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.bookingRemoteInteractorProvider = bookingRemoteInteractorProvider;
    this.measurementProtocolAnalyticsLoggerProvider = measurementProtocolAnalyticsLoggerProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public BookingTableViewModel get() {
    // Constructor injection has to come first because fields can only be set on an existing
    // object, so the constructor cannot use the logger or the location helper.
    BookingTableViewModel instance = newInstance(bookingRemoteInteractorProvider.get());
    BaseViewModel_MembersInjector.injectMeasurementProtocolAnalyticsLogger(instance, measurementProtocolAnalyticsLoggerProvider.get());
    BaseViewModel_MembersInjector.injectLocationHelper(instance, locationHelperProvider.get());
    return instance;
  }

  public static BookingTableViewModel_Factory create(
      Provider<BookingRemoteInteractor> bookingRemoteInteractorProvider,
      Provider<MeasurementProtocolAnalyticsLogger> measurementProtocolAnalyticsLoggerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new BookingTableViewModel_Factory(bookingRemoteInteractorProvider, measurementProtocolAnalyticsLoggerProvider, locationHelperProvider);
  }

  /**
   * Runs only the constructor, so a view model made this way has neither the logger nor the
   * location helper set; get() adds them afterwards.
   */
  public static BookingTableViewModel newInstance(
      BookingRemoteInteractor bookingRemoteInteractor) {
    return new BookingTableViewModel(bookingRemoteInteractor);
  }
}
