/*
 * Dagger subcomponent that injects a LoginActivity with the auth fragment builder and error
 * handler modules. Its factory must receive the activity's Context and the Activity itself; both
 * become bindable in the graph, the context under the name activityContext.
 */
package club.dalvevan.gorkiybar.di.components

import android.app.Activity
import android.content.Context

import club.dalvevan.gorkiybar.di.modules.AuthFragmentBuilderModule
import club.dalvevan.gorkiybar.di.modules.ErrorHandlerModule
import club.dalvevan.gorkiybar.di.scopes.ActivityScope
import club.dalvevan.gorkiybar.view.activity.LoginActivity

import dagger.BindsInstance
import dagger.Subcomponent
import dagger.android.AndroidInjector

import javax.inject.Named

@ActivityScope
@Subcomponent(modules = [
	AuthFragmentBuilderModule::class,
	ErrorHandlerModule::class
])
interface LoginActivitySubcomponent : AndroidInjector<LoginActivity> {
	@Subcomponent.Factory
	interface Factory {
		fun create(
				@BindsInstance
				@Named("activityContext")
				activityContext: Context,
				@BindsInstance
				activity: Activity
		): LoginActivitySubcomponent
	}
}
