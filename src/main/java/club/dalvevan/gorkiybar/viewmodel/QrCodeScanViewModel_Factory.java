/*
 * Supplies QrCodeScanViewModel with a RestaurantRemoteInteractor, held under the name
 * serviceProvider, and with the login preference helper. Both come from Providers stored at
 * construction and are resolved in that order on every get(), after which newInstance builds a new
 * view model.
 */
package club.dalvevan.gorkiybar.viewmodel;

import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor;
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodeScanViewModel_Factory implements Factory<QrCodeScanViewModel> {
  /**
   * Resolved afresh on each get(). Despite its name, it yields the restaurant interactor that
   * newInstance receives as service.
   */
  private final Provider<RestaurantRemoteInteractor> serviceProvider;

  private final Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider;

  public QrCodeScanViewModel_Factory(Provider<RestaurantRemoteInteractor> serviceProvider,
      Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.loginSharedPrefHelperProvider = loginSharedPrefHelperProvider;
  }

  @Override
  public QrCodeScanViewModel get() {
    return newInstance(serviceProvider.get(), loginSharedPrefHelperProvider.get());
  }

  public static QrCodeScanViewModel_Factory create(
      Provider<RestaurantRemoteInteractor> serviceProvider,
      Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider) {
    return new QrCodeScanViewModel_Factory(serviceProvider, loginSharedPrefHelperProvider);
  }

  public static QrCodeScanViewModel newInstance(RestaurantRemoteInteractor service,
      LoginSharedPrefHelper loginSharedPrefHelper) {
    return new QrCodeScanViewModel(service, loginSharedPrefHelper);
  }
}
