/*
 * Registers the no-internet fragment with dagger.android so it gets its own injector, which is
 * found by its exact class at injection time.
 */
package club.dalvevan.gorkiybar.di.modules

import club.dalvevan.gorkiybar.view.fragments.NoInternetFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The screens shown while the app can't work normally.
 */
@Module
abstract class NoInternetBuilderModule {

	@ContributesAndroidInjector
	internal abstract fun contributeNoInternetFragment(): NoInternetFragment
}
