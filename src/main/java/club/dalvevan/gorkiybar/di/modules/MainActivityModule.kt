/*
 * Provides MainActivity's navigator and dialog helper, each kept as one instance per activity
 * scope.
 */
package club.dalvevan.gorkiybar.di.modules

import android.app.Activity

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.navigation.BottomNavConfigHelper
import club.dalvevan.gorkiybar.di.scopes.ActivityScope
import club.dalvevan.gorkiybar.usecases.library.base.interfaces.INavigator
import club.dalvevan.gorkiybar.usecases.library.bottomnavview.BottomNavigator
import club.dalvevan.gorkiybar.usecases.library.bottomnavview.BottomNavigatorImpl
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper

import dagger.Module
import dagger.Provides

@Module
class MainActivityModule {

	/**
	 * Builds a BottomNavigator over the main layout's nav host, bottom bar and fake bar views,
	 * with the config list from BottomNavConfigHelper; needs the Activity bound by the
	 * subcomponent factory.
	 */
	@ActivityScope
	@Provides
	fun provideINavigator(activity: Activity, bottomNavConfigHelper: BottomNavConfigHelper): INavigator =
			BottomNavigator(
					activity = activity,
					params = BottomNavigatorImpl.Params(
							hostId = R.id.activity_main_ft_nav_host,
							bottomNavViewId = R.id.activity_main_bottom_nav,
							fakeViewId = R.id.activity_main_bottom_fake_nav,
							configList = bottomNavConfigHelper.createConfigFromFile()
					)
			)

	/**
	 * Scoped, so every injection within one activity shares this helper.
	 */
	@Provides
	@ActivityScope
	fun contributeTemplateBeautyDialogHelper(): TemplateBeautyDialogHelper = TemplateBeautyDialogHelper()

}
