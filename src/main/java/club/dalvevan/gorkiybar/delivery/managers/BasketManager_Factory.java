/*
 * Dagger factory that builds a BasketManager from a Basket, a DeliveryRemoteInteractor and a
 * LoginSharedPrefHelper, each drawn from its own Provider. create wraps the three providers; get
 * asks each provider for a value and passes the values to newInstance, which calls the
 * constructor.
 */
package club.dalvevan.gorkiybar.delivery.managers;

import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper;
import club.dalvevan.gorkiybar.network.interactors.DeliveryRemoteInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketManager_Factory implements Factory<BasketManager> {
  private final Provider<Basket> basketProvider;

  private final Provider<DeliveryRemoteInteractor> deliveryRemoteInteractorProvider;

  private final Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider;

  public BasketManager_Factory(Provider<Basket> basketProvider,
      Provider<DeliveryRemoteInteractor> deliveryRemoteInteractorProvider,
      Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider) {
    this.basketProvider = basketProvider;
    this.deliveryRemoteInteractorProvider = deliveryRemoteInteractorProvider;
    this.loginSharedPrefHelperProvider = loginSharedPrefHelperProvider;
  }

  @Override
  public BasketManager get() {
    // The providers are queried on every get call, so each call builds a new BasketManager;
    // whether the three dependencies are shared depends on how those providers are scoped.
    return newInstance(basketProvider.get(), deliveryRemoteInteractorProvider.get(), loginSharedPrefHelperProvider.get());
  }

  public static BasketManager_Factory create(Provider<Basket> basketProvider,
      Provider<DeliveryRemoteInteractor> deliveryRemoteInteractorProvider,
      Provider<LoginSharedPrefHelper> loginSharedPrefHelperProvider) {
    return new BasketManager_Factory(basketProvider, deliveryRemoteInteractorProvider, loginSharedPrefHelperProvider);
  }

  /**
   * Lets callers build the manager straight from ready values, without going through providers.
   */
  public static BasketManager newInstance(Basket basket, DeliveryRemoteInteractor deliveryRemoteInteractor, LoginSharedPrefHelper loginSharedPrefHelper) {
    return new BasketManager(basket, deliveryRemoteInteractor, loginSharedPrefHelper);
  }
}
