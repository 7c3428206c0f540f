/*
 * Provides the money box fragment's injector; without it, that fragment's @Inject fields can't be
 * filled.
 */
package club.dalvevan.gorkiybar.di.modules

import club.dalvevan.gorkiybar.view.moneybox.MoneyBoxFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The money box screen.
 */
@Module
abstract class MoneyBoxModule {

	@ContributesAndroidInjector
	internal abstract fun contributeMoneyBoxFragment(): MoneyBoxFragment
}
