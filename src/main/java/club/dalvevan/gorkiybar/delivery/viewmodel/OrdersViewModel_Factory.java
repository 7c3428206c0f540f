/*
 * Builds OrdersViewModel instances for Dagger's object graph. The constructor stores one Provider
 * for each of the three dependencies. Each get() asks every Provider for a fresh value and hands
 * the three to newInstance, which calls the OrdersViewModel constructor. The static create and
 * newInstance let callers build the factory or the view model without an existing instance.
 * Nothing is cached here, so every get() yields a new OrdersViewModel; whether its dependencies
 * are shared depends only on the Providers passed in.
 */
package club.dalvevan.gorkiybar.delivery.viewmodel;

import club.dalvevan.gorkiybar.delivery.managers.BasketManager;
import club.dalvevan.gorkiybar.model.repository.OrdersRemoteInteractor;
import club.dalvevan.gorkiybar.network.interactors.DeliveryRemoteInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersViewModel_Factory implements Factory<OrdersViewModel> {
  private final Provider<DeliveryRemoteInteractor> deliveryRemoteInteractorProvider;

  private final Provider<OrdersRemoteInteractor> ordersRemoteInteractorProvider;

  private final Provider<BasketManager> basketManagerProvider;

  public OrdersViewModel_Factory(
      Provider<DeliveryRemoteInteractor> deliveryRemoteInteractorProvider,
      Provider<OrdersRemoteInteractor> ordersRemoteInteractorProvider,
      Provider<BasketManager> basketManagerProvider) {
    this.deliveryRemoteInteractorProvider = deliveryRemoteInteractorProvider;
    this.ordersRemoteInteractorProvider = ordersRemoteInteractorProvider;
    this.basketManagerProvider = basketManagerProvider;
  }

  @Override
  public OrdersViewModel get() {
    // Java evaluates the three Provider calls left to right, so delivery, orders and basket
    // dependencies are obtained in the order of the constructor parameters.
    return newInstance(deliveryRemoteInteractorProvider.get(), ordersRemoteInteractorProvider.get(), basketManagerProvider.get());
  }

  public static OrdersViewModel_Factory create(
      Provider<DeliveryRemoteInteractor> deliveryRemoteInteractorProvider,
      Provider<OrdersRemoteInteractor> ordersRemoteInteractorProvider,
      Provider<BasketManager> basketManagerProvider) {
    return new OrdersViewModel_Factory(deliveryRemoteInteractorProvider, ordersRemoteInteractorProvider, basketManagerProvider);
  }

  public static OrdersViewModel newInstance(DeliveryRemoteInteractor deliveryRemoteInteractor,
      OrdersRemoteInteractor ordersRemoteInteractor, BasketManager basketManager) {
    return new OrdersViewModel(deliveryRemoteInteractor, ordersRemoteInteractor, basketManager);
  }
}
