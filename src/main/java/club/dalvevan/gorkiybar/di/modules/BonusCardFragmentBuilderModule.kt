/*
 * Gives the bonus card fragment and its info dialog their own generated injectors, so both can
 * receive @Inject fields.
 */
package club.dalvevan.gorkiybar.di.modules

import club.dalvevan.gorkiybar.view.bonuscard.BonusCardFragment
import club.dalvevan.gorkiybar.view.bonuscard.BonusCardInfoDialog

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The bonus card screens.
 */
@Module
abstract class BonusCardFragmentBuilderModule {

	@ContributesAndroidInjector
	internal abstract fun contributeBonusCardFragment(): BonusCardFragment

	/**
	 * The dialog gets an injector separate from the fragment that shows it.
	 */
	@ContributesAndroidInjector
	internal abstract fun contributeBonusCardInfoDialog(): BonusCardInfoDialog
}
