package club.dalvevan.gorkiybar.di.modules

import club.dalvevan.gorkiybar.view.establishment.EstablishmentDetailsFragment
import club.dalvevan.gorkiybar.view.establishment.PdfMenuFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The establishments' screens.
 */
@Module
abstract class RestaurantBuilderModule {

	@ContributesAndroidInjector
	internal abstract fun contributeEstablishmentDetailsFragment(): EstablishmentDetailsFragment

	@ContributesAndroidInjector
	internal abstract fun contributePdfMenuFragment(): PdfMenuFragment
}
