/*
 * Dagger subcomponent that injects MainActivity, joining the fragment builder, delivery,
 * restaurant, bonus card, money box, no internet, error handler and main activity modules. Its
 * factory binds a Context named activityContext and a plain Activity, which the modules can
 * request, as MainActivityModule does for its navigator.
 */
package club.dalvevan.gorkiybar.di.components

import android.app.Activity
import android.content.Context

import club.dalvevan.gorkiybar.di.modules.BonusCardFragmentBuilderModule
import club.dalvevan.gorkiybar.di.modules.DeliveryBuilderModule
import club.dalvevan.gorkiybar.di.modules.ErrorHandlerModule
import club.dalvevan.gorkiybar.di.modules.MainActivityModule
import club.dalvevan.gorkiybar.di.modules.MainFragmentBuilderModule
import club.dalvevan.gorkiybar.di.modules.MoneyBoxModule
import club.dalvevan.gorkiybar.di.modules.NoInternetBuilderModule
import club.dalvevan.gorkiybar.di.modules.ProfileFragmentBuilderModule
import club.dalvevan.gorkiybar.di.modules.RestaurantBuilderModule
import club.dalvevan.gorkiybar.di.scopes.ActivityScope
import club.dalvevan.gorkiybar.view.activity.MainActivity

import dagger.BindsInstance
import dagger.Subcomponent
import dagger.android.AndroidInjector

import javax.inject.Named

/**
 * ActivityScope bindings are created once per subcomponent instance, so each MainActivity gets its
 * own navigator and dialog helper.
 */
@ActivityScope
@Subcomponent(
    modules = [
		MainFragmentBuilderModule::class, 
		DeliveryBuilderModule::class, 
		ProfileFragmentBuilderModule::class,
		DeliveryBuilderModule::class,
		BonusCardFragmentBuilderModule::class,
		MainActivityModule::class,
		RestaurantBuilderModule::class,
		ErrorHandlerModule::class,
		NoInternetBuilderModule::class,
		MoneyBoxModule::class
	]
)
interface MainActivitySubcomponent : AndroidInjector<MainActivity> {
	@Subcomponent.Factory
	interface Factory {
		fun create(
				@BindsInstance
				@Named("activityContext")
				activityContext: Context,
				@BindsInstance
				activity: Activity
		): MainActivitySubcomponent
	}
}
