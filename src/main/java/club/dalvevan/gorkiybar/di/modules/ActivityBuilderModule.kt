/*
 * Registers a factory in dagger-android's class-keyed injector map so that MainActivity can be
 * injected. LoginActivitySubcomponent is declared as a subcomponent but gets no map entry; it is
 * reached through AppComponent.loginActivityComponentFactory.
 */
package club.dalvevan.gorkiybar.di.modules

import club.dalvevan.gorkiybar.di.components.LoginActivitySubcomponent
import club.dalvevan.gorkiybar.di.components.MainActivitySubcomponent
import club.dalvevan.gorkiybar.view.activity.MainActivity

import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Lets dagger-android inject MainActivity through its subcomponent; the activity is both the
 * named context and the Activity of that graph.
 */
@Module(subcomponents = [MainActivitySubcomponent::class, LoginActivitySubcomponent::class])
class ActivityBuilderModule {

	/**
	 * Each call of the returned factory creates a fresh subcomponent, so every MainActivity
	 * instance gets its own graph.
	 */
	@Provides
	@IntoMap
	@ClassKey(MainActivity::class)
	fun provideMainActivityInjectorFactory(factory: MainActivitySubcomponent.Factory): AndroidInjector.Factory<*> =
			AndroidInjector.Factory<MainActivity> { activity -> factory.create(activity, activity) }
}
