/*
 * Builds CatalogOrderTableViewModel instances in two stages. First newInstance passes four
 * dependencies to the view model's constructor, and then get sets two more members inherited from
 * the base view model through BaseViewModel_MembersInjector. The six providers are stored at
 * construction and read only inside get, so each call asks every provider once and returns a new
 * view model.
 */
package club.dalvevan.gorkiybar.ordertable.general.catalog;

import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor;
import club.dalvevan.gorkiybar.repository.analytics.measurement.MeasurementProtocolAnalyticsLogger;
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductLabelRepository;
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductRepository;
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper;
import club.dalvevan.gorkiybar.usecases.library.base.usecases.LocationHelper;
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogOrderTableViewModel_Factory
    implements Factory<CatalogOrderTableViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductLabelRepository> productLabelRepositoryProvider;

  /**
   * Supplies the RestaurantRemoteInteractor that the view model's constructor receives as its
   * third argument.
   */
  private final Provider<RestaurantRemoteInteractor> establishmentsInteractorProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  /**
   * This provider and locationHelperProvider never reach the constructor; they are used only in
   * the member-setting step of get.
   */
  private final Provider<MeasurementProtocolAnalyticsLogger> measurementProtocolAnalyticsLoggerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  public CatalogOrderTableViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductLabelRepository> productLabelRepositoryProvider,
      Provider<RestaurantRemoteInteractor> establishmentsInteractorProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<MeasurementProtocolAnalyticsLogger> measurementProtocolAnalyticsLoggerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.productLabelRepositoryProvider = productLabelRepositoryProvider;
    this.establishmentsInteractorProvider = establishmentsInteractorProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.measurementProtocolAnalyticsLoggerProvider = measurementProtocolAnalyticsLoggerProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public CatalogOrderTableViewModel get() {
    CatalogOrderTableViewModel instance = newInstance(productRepositoryProvider.get(), productLabelRepositoryProvider.get(), establishmentsInteractorProvider.get(), sharedPreferencesHelperProvider.get());
    BaseViewModel_MembersInjector.injectMeasurementProtocolAnalyticsLogger(instance, measurementProtocolAnalyticsLoggerProvider.get());
    BaseViewModel_MembersInjector.injectLocationHelper(instance, locationHelperProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; the six providers must be given in the same order, since
   * get uses each one by position.
   */
  public static CatalogOrderTableViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductLabelRepository> productLabelRepositoryProvider,
      Provider<RestaurantRemoteInteractor> establishmentsInteractorProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<MeasurementProtocolAnalyticsLogger> measurementProtocolAnalyticsLoggerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new CatalogOrderTableViewModel_Factory(productRepositoryProvider, productLabelRepositoryProvider, establishmentsInteractorProvider, sharedPreferencesHelperProvider, measurementProtocolAnalyticsLoggerProvider, locationHelperProvider);
  }

  /**
   * Calls only the four-argument constructor and sets no inherited members, so a caller using it
   * alone must also set the logger and location helper, as get does.
   */
  public static CatalogOrderTableViewModel newInstance(ProductRepository productRepository,
      ProductLabelRepository productLabelRepository,
      RestaurantRemoteInteractor establishmentsInteractor,
      SharedPreferencesHelper sharedPreferencesHelper) {
    return new CatalogOrderTableViewModel(productRepository, productLabelRepository, establishmentsInteractor, sharedPreferencesHelper);
  }
}
