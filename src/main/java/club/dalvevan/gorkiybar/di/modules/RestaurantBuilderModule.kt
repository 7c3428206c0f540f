/*
 * Registers the establishment list, details, PDF menu and change-establishment screens with
 * dagger.android, each keyed by its exact class.
 */
package club.dalvevan.gorkiybar.di.modules

import club.dalvevan.gorkiybar.view.establishment.EstablishmentDetailsFragment
import club.dalvevan.gorkiybar.view.establishment.EstablishmentFragment
import club.dalvevan.gorkiybar.view.establishment.PdfMenuFragment
import club.dalvevan.gorkiybar.view.establishment.changeEstablishment.ChangeEstablishmentFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The establishments' screens.
 */
@Module
abstract class RestaurantBuilderModule {

	@ContributesAndroidInjector
	internal abstract fun contributeEstablishmentFragment(): EstablishmentFragment

	@ContributesAndroidInjector
	internal abstract fun contributeEstablishmentDetailsFragment(): EstablishmentDetailsFragment

	@ContributesAndroidInjector
	internal abstract fun contributePdfMenuFragment(): PdfMenuFragment

	/**
	 * ChangeEstablishmentFragment comes from the changeEstablishment subpackage. Its import must
	 * follow the class if it moves, because the key is the class itself.
	 */
	@ContributesAndroidInjector
	internal abstract fun contributeChangeEstablishmentFragment(): ChangeEstablishmentFragment
}
