package club.dalvevan.gorkiybar.di.modules

import club.dalvevan.gorkiybar.delivery.view.map.DeliveryMapFragment
import club.dalvevan.gorkiybar.view.delivery.catalog.CatalogLoaderFragment
import club.dalvevan.gorkiybar.view.delivery.catalog.search.SearchCatalogFragment
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutFragment
import club.dalvevan.gorkiybar.view.delivery.historyorders.orders.OrderDetailsFragment
import club.dalvevan.gorkiybar.view.delivery.orders.OrderHistoryFragment
import club.dalvevan.gorkiybar.view.delivery.orders.OrdersFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The delivery screens: catalog, basket, checkout, orders.
 */
@Module
abstract class DeliveryBuilderModule {

	@ContributesAndroidInjector
	internal abstract fun contributeCheckoutFragment(): CheckoutFragment

	@ContributesAndroidInjector
	internal abstract fun contributeSearchCatalogFragment(): SearchCatalogFragment

	@ContributesAndroidInjector
	internal abstract fun contributeCatalogLoaderFragment(): CatalogLoaderFragment

	@ContributesAndroidInjector
	internal abstract fun contributeOrdersFragment(): OrdersFragment

	@ContributesAndroidInjector
	internal abstract fun contributeOrderHistoryFragment(): OrderHistoryFragment

	@ContributesAndroidInjector
	internal abstract fun contributeOrderDetailsFragment(): OrderDetailsFragment

	@ContributesAndroidInjector
	internal abstract fun contributeDeliveryMapFragment(): DeliveryMapFragment
}
