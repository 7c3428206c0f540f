package club.dalvevan.gorkiybar.di.modules

import club.dalvevan.gorkiybar.view.login.AuthFragment
import club.dalvevan.gorkiybar.view.main.MainFragment
import club.dalvevan.gorkiybar.view.main.NewsDetailsFragment
import club.dalvevan.gorkiybar.view.splash.SplashFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The start, sign-in and news screens hosted by MainActivity.
 */
@Module
abstract class MainFragmentBuilderModule {

	@ContributesAndroidInjector
	internal abstract fun contributeSplashFragment(): SplashFragment

	@ContributesAndroidInjector
	internal abstract fun contributeAuthFragment(): AuthFragment

	@ContributesAndroidInjector
	internal abstract fun contributeMainFragment(): MainFragment

	@ContributesAndroidInjector
	internal abstract fun contributeNewsDetailsFragment(): NewsDetailsFragment
}
