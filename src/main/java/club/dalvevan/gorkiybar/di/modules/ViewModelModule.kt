package club.dalvevan.gorkiybar.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import club.dalvevan.gorkiybar.di.ViewModelKey
import club.dalvevan.gorkiybar.viewmodel.SharedViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory
import club.dalvevan.gorkiybar.viewmodel.activities.MainActivityViewModel
import club.dalvevan.gorkiybar.viewmodel.auth.AuthViewModel
import club.dalvevan.gorkiybar.viewmodel.splash.SplashViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Every view model that ViewModelFactory creates.
 */
@Module
abstract class ViewModelModule {

	@Binds
	internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

	@Binds
	@IntoMap
	@ViewModelKey(MainActivityViewModel::class)
	internal abstract fun bindMainActivityViewModel(viewModel: MainActivityViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(SharedViewModel::class)
	internal abstract fun bindSharedViewModel(viewModel: SharedViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(SplashViewModel::class)
	internal abstract fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(AuthViewModel::class)
	internal abstract fun bindAuthViewModel(viewModel: AuthViewModel): ViewModel
}
