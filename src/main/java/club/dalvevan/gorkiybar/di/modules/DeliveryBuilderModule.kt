/*
 * Each method makes dagger.android generate a subcomponent and an injector factory, keyed by the
 * exact class it returns. A screen must be listed here, or in another module installed in the same
 * component, before it is injected; otherwise injection fails at runtime because no factory is
 * found. The order of the methods has no effect.
 */
package club.dalvevan.gorkiybar.di.modules

import club.dalvevan.gorkiybar.delivery.view.map.DeliveryMapFragment
import club.dalvevan.gorkiybar.view.delivery.DeliveryFragment
import club.dalvevan.gorkiybar.view.delivery.basket.BasketFragment
import club.dalvevan.gorkiybar.view.delivery.card.ProductBottomDialog
import club.dalvevan.gorkiybar.view.delivery.catalog.CatalogFragment
import club.dalvevan.gorkiybar.view.delivery.catalog.CatalogLoaderFragment
import club.dalvevan.gorkiybar.view.delivery.catalog.SuperCategoriesFragment
import club.dalvevan.gorkiybar.view.delivery.catalog.search.SearchCatalogFragment
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutFragment
import club.dalvevan.gorkiybar.view.delivery.checkout.novaposhta.NovaPoshtaDialog
import club.dalvevan.gorkiybar.view.delivery.checkout.promo.PromoBottomDialog
import club.dalvevan.gorkiybar.view.delivery.establishments.EstablishmentsDeliveryFragment
import club.dalvevan.gorkiybar.view.delivery.historyorders.OrdersViewPagerFragment
import club.dalvevan.gorkiybar.view.delivery.historyorders.OrdersViewPagerNavFragment
import club.dalvevan.gorkiybar.view.delivery.historyorders.orders.OrderDetailsFragment
import club.dalvevan.gorkiybar.view.delivery.historyorders.transactions.TransactionsFragment
import club.dalvevan.gorkiybar.view.delivery.map.DeliveryDestinationFragment
import club.dalvevan.gorkiybar.view.delivery.map.SearchBottomSheetDialog
import club.dalvevan.gorkiybar.view.delivery.orders.OrderHistoryFragment
import club.dalvevan.gorkiybar.view.delivery.orders.OrdersFragment
import club.dalvevan.gorkiybar.view.delivery.payment.PaymentFragment
import club.dalvevan.gorkiybar.view.delivery.payment.bankcards.BankCardsFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The delivery screens: catalog, product, basket, map and address, checkout, payment, orders.
 */
@Module
abstract class DeliveryBuilderModule {

	/**
	 * Checkout and its two pickers, PromoBottomDialog and NovaPoshtaDialog, are listed separately,
	 * and each gets its own injector.
	 */
	@ContributesAndroidInjector
	internal abstract fun contributeCheckoutFragment(): CheckoutFragment

	/**
	 * The search, loader, catalog and super-categories screens each need their own entry even when
	 * one is nested in another. Injectors are looked up by exact class, so a parent's key never
	 * covers a subclass.
	 */
	@ContributesAndroidInjector
	internal abstract fun contributeSearchCatalogFragment(): SearchCatalogFragment

	@ContributesAndroidInjector
	internal abstract fun contributeCatalogLoaderFragment(): CatalogLoaderFragment

	@ContributesAndroidInjector
	internal abstract fun contributeCatalogFragment(): CatalogFragment

	@ContributesAndroidInjector
	internal abstract fun contributeSuperCategoriesFragment(): SuperCategoriesFragment

	@ContributesAndroidInjector
	internal abstract fun contributeBasketFragment(): BasketFragment

	/**
	 * A dialog is registered the same way as a fragment, keyed by its own class.
	 */
	@ContributesAndroidInjector
	internal abstract fun contributeProductBottomDialog(): ProductBottomDialog

	@ContributesAndroidInjector
	internal abstract fun contributeEstablishmentsDeliveryFragment(): EstablishmentsDeliveryFragment

	@ContributesAndroidInjector
	internal abstract fun contributeDeliveryFragment(): DeliveryFragment

	/**
	 * DeliveryDestinationFragment and SearchBottomSheetDialog both come from view.delivery.map.
	 */
	@ContributesAndroidInjector
	internal abstract fun contributeDeliveryDestinationFragment(): DeliveryDestinationFragment

	@ContributesAndroidInjector
	internal abstract fun contributeSearchBottomSheetDialog(): SearchBottomSheetDialog

	/**
	 * DeliveryMapFragment is imported from delivery.view.map, a different package from the
	 * destination screen. Moving either class means changing its import here.
	 */
	@ContributesAndroidInjector
	internal abstract fun contributeDeliveryMapFragment(): DeliveryMapFragment

	/**
	 * The order screens come from view.delivery.orders, from view.delivery.historyorders, and from
	 * its orders and transactions subpackages.
	 */
	@ContributesAndroidInjector
	internal abstract fun contributeOrdersFragment(): OrdersFragment

	@ContributesAndroidInjector
	internal abstract fun contributeOrderHistoryFragment(): OrderHistoryFragment

	@ContributesAndroidInjector
	internal abstract fun contributeOrderDetailsFragment(): OrderDetailsFragment

	/**
	 * The pager and its nav host are separate classes, so each needs its own entry.
	 */
	@ContributesAndroidInjector
	internal abstract fun contributeOrdersViewPagerFragment(): OrdersViewPagerFragment

	@ContributesAndroidInjector
	internal abstract fun contributeOrdersViewPagerNavFragment(): OrdersViewPagerNavFragment

	@ContributesAndroidInjector
	internal abstract fun contributeTransactionsFragment(): TransactionsFragment

	/**
	 * Payment and the saved bank cards screen are registered separately, each with its own key.
	 */
	@ContributesAndroidInjector
	internal abstract fun contributePaymentFragment(): PaymentFragment

	@ContributesAndroidInjector
	internal abstract fun contributeBankCardsFragment(): BankCardsFragment

	@ContributesAndroidInjector
	internal abstract fun contributePromoBottomDialog(): PromoBottomDialog

	@ContributesAndroidInjector
	internal abstract fun contributeNovaPoshtaDialog(): NovaPoshtaDialog
}
