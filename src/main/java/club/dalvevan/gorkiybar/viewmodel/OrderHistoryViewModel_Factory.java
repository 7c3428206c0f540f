/*
 * Builds OrderHistoryViewModel from an orders interactor and the login preference helper, both
 * held as Providers and resolved only inside get(). The constructor does nothing beyond storing
 * them, so creating the factory stays cheap even if the dependencies are costly. Each get()
 * resolves the orders interactor, then the helper, and returns a new view model.
 */
package club.dalvevan.gorkiybar.viewmodel;

import club.dalvevan.gorkiybar.model.repository.OrdersRemoteInteractor;
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryViewModel_Factory implements Factory<OrderHistoryViewModel> {
  private final Provider<OrdersRemoteInteractor> ordersRemoteInteractorProvider;

  private final Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider;

  /**
   * There are no null checks here, so a missing provider only shows up as a NullPointerException
   * at the first get().
   */
  public OrderHistoryViewModel_Factory(
      Provider<OrdersRemoteInteractor> ordersRemoteInteractorProvider,
      Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider) {
    this.ordersRemoteInteractorProvider = ordersRemoteInteractorProvider;
    this.loginSharedPrefHelperProvider = loginSharedPrefHelperProvider;
  }

  @Override
  public OrderHistoryViewModel get() {
    return newInstance(ordersRemoteInteractorProvider.get(), loginSharedPrefHelperProvider.get());
  }

  public static OrderHistoryViewModel_Factory create(
      Provider<OrdersRemoteInteractor> ordersRemoteInteractorProvider,
      Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider) {
    return new OrderHistoryViewModel_Factory(ordersRemoteInteractorProvider, loginSharedPrefHelperProvider);
  }

  public static OrderHistoryViewModel newInstance(OrdersRemoteInteractor ordersRemoteInteractor,
      LoginSharedPrefHelper loginSharedPrefHelper) {
    return new OrderHistoryViewModel(ordersRemoteInteractor, loginSharedPrefHelper);
  }
}
