/*
 * The root Dagger graph. AndroidInjector<App> lets the App be injected, BookingTableDialog is
 * injected through an explicit call, and the login subcomponent is reached through its factory.
 * The builder needs both bound instances set before build.
 */
package club.dalvevan.gorkiybar.di.components

import android.content.Context

import club.dalvevan.gorkiybar.App
import club.dalvevan.gorkiybar.di.modules.ActivityBuilderModule
import club.dalvevan.gorkiybar.di.modules.AppModule
import club.dalvevan.gorkiybar.di.modules.DataModule
import club.dalvevan.gorkiybar.di.modules.ViewModelModule
import club.dalvevan.gorkiybar.view.booking.BookingTableDialog

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Named
import javax.inject.Singleton

/**
 * The application graph. The builder takes the application context and the backend's base URL.
 */
@Singleton
@Component(
	modules = [
		AndroidSupportInjectionModule::class,
		AppModule::class,
		DataModule::class,
		ViewModelModule::class,
		ActivityBuilderModule::class
	]
)
interface AppComponent : AndroidInjector<App> {

	/**
	 * Members injection for a dialog instance the caller already holds; the graph fills its fields
	 * but does not create it.
	 */
	fun inject(bookingTableDialog: BookingTableDialog)

	fun loginActivityComponentFactory(): LoginActivitySubcomponent.Factory

	@Component.Builder
	interface Builder {
		@BindsInstance
		fun context(context: Context): Builder

		@BindsInstance
		fun url(@Named("url") url: String): Builder

		fun build(): AppComponent
	}
}
