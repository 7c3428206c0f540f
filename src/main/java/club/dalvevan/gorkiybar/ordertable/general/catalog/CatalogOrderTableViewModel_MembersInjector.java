/*
 * Sets the two base view model members, the measurement logger and the location helper, on an
 * already constructed CatalogOrderTableViewModel, delegating both assignments to
 * BaseViewModel_MembersInjector. It performs the same step that
 * CatalogOrderTableViewModel_Factory.get runs after construction, so an instance built without
 * that factory can receive the same members.
 */
package club.dalvevan.gorkiybar.ordertable.general.catalog;

import club.dalvevan.gorkiybar.repository.analytics.measurement.MeasurementProtocolAnalyticsLogger;
import club.dalvevan.gorkiybar.usecases.library.base.usecases.LocationHelper;
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogOrderTableViewModel_MembersInjector implements MembersInjector<CatalogOrderTableViewModel> {
  private final Provider<MeasurementProtocolAnalyticsLogger> measurementProtocolAnalyticsLoggerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  public CatalogOrderTableViewModel_MembersInjector(
      Provider<MeasurementProtocolAnalyticsLogger> measurementProtocolAnalyticsLoggerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.measurementProtocolAnalyticsLoggerProvider = measurementProtocolAnalyticsLoggerProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  /**
   * Static equivalent of the constructor; it returns the injector typed only as the
   * MembersInjector interface.
   */
  public static MembersInjector<CatalogOrderTableViewModel> create(
      Provider<MeasurementProtocolAnalyticsLogger> measurementProtocolAnalyticsLoggerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new CatalogOrderTableViewModel_MembersInjector(measurementProtocolAnalyticsLoggerProvider, locationHelperProvider);
  }

  @Override
  public void injectMembers(CatalogOrderTableViewModel instance) {
    BaseViewModel_MembersInjector.injectMeasurementProtocolAnalyticsLogger(instance, measurementProtocolAnalyticsLoggerProvider.get());
    BaseViewModel_MembersInjector.injectLocationHelper(instance, locationHelperProvider.get());
  }
}
