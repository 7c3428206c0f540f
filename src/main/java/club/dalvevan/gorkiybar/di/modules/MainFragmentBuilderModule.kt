/*
 * Each method yields a dagger.android subcomponent and injector factory for one class. The
 * fragments come from both the view and ordertable packages, because lookup uses only the class
 * key, never the package.
 */
package club.dalvevan.gorkiybar.di.modules

import club.dalvevan.gorkiybar.ordertable.checkout.CheckoutOrderTableFragment
import club.dalvevan.gorkiybar.ordertable.general.catalog.CatalogOrderTableFragment
import club.dalvevan.gorkiybar.ordertable.payment.SchemeTipPaymentOrderTableFragment
import club.dalvevan.gorkiybar.ordertable.picker.PickerOrderTableFragment
import club.dalvevan.gorkiybar.ordertable.scanner.ScannerFragment
import club.dalvevan.gorkiybar.view.FavoriteFragment
import club.dalvevan.gorkiybar.view.delivery.RateDeliveryFragment
import club.dalvevan.gorkiybar.view.general.GeneralFragment
import club.dalvevan.gorkiybar.view.login.AuthFragment
import club.dalvevan.gorkiybar.view.login.AuthUserDataFragment
import club.dalvevan.gorkiybar.view.login.ReferralBonusFragment
import club.dalvevan.gorkiybar.view.main.MainFragment
import club.dalvevan.gorkiybar.view.main.NewsDetailsFragment
import club.dalvevan.gorkiybar.view.main.NewsFragment
import club.dalvevan.gorkiybar.view.onboarding.ViewPagerOnBoardingFragment
import club.dalvevan.gorkiybar.view.splash.SplashFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The start, sign-in, onboarding, news, home and order-at-the-table screens hosted by MainActivity.
 */
@Module
abstract class MainFragmentBuilderModule {

	@ContributesAndroidInjector
	internal abstract fun contributeSplashFragment(): SplashFragment

	@ContributesAndroidInjector
	internal abstract fun contributeAuthFragment(): AuthFragment

	/**
	 * These two sign-in classes are shared with AuthFragmentBuilderModule. A component rejects two
	 * injectors for one class, so the two modules must be installed in different components.
	 */
	@ContributesAndroidInjector
	internal abstract fun contributeAuthUserDataFragment(): AuthUserDataFragment

	@ContributesAndroidInjector
	internal abstract fun contributeReferralBonusFragment(): ReferralBonusFragment

	@ContributesAndroidInjector
	internal abstract fun contributeViewPagerOnBoardingFragment(): ViewPagerOnBoardingFragment

	@ContributesAndroidInjector
	internal abstract fun contributeMainFragment(): MainFragment

	@ContributesAndroidInjector
	internal abstract fun contributeNewsFragment(): NewsFragment

	@ContributesAndroidInjector
	internal abstract fun contributeNewsDetailsFragment(): NewsDetailsFragment

	@ContributesAndroidInjector
	internal abstract fun contributeGeneralFragment(): GeneralFragment

	/**
	 * FavoriteFragment and RateDeliveryFragment are injectable only in a component that installs
	 * this module.
	 */
	@ContributesAndroidInjector
	internal abstract fun contributeFavoriteFragment(): FavoriteFragment

	@ContributesAndroidInjector
	internal abstract fun contributeRateDeliveryFragment(): RateDeliveryFragment

	/**
	 * These entries cover the order-at-the-table chain from the ordertable subpackages: scanner,
	 * table picker, catalog, checkout and tip payment. Each class needs its own entry, because a
	 * subclass isn't matched by its parent's key.
	 */
	@ContributesAndroidInjector
	internal abstract fun contributeScannerFragment(): ScannerFragment

	@ContributesAndroidInjector
	internal abstract fun contributePickerOrderTableFragment(): PickerOrderTableFragment

	@ContributesAndroidInjector
	internal abstract fun contributeCatalogOrderTableFragment(): CatalogOrderTableFragment

	@ContributesAndroidInjector
	internal abstract fun contributeCheckoutOrderTableFragment(): CheckoutOrderTableFragment

	@ContributesAndroidInjector
	internal abstract fun contributeSchemeTipPaymentOrderTableFragment(): SchemeTipPaymentOrderTableFragment
}
