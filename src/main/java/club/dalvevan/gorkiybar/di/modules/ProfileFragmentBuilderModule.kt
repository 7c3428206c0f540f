package club.dalvevan.gorkiybar.di.modules

import club.dalvevan.gorkiybar.view.profile.ProfileFragment
import club.dalvevan.gorkiybar.view.profile.notifications.PrivateNotificationDetailsDialog

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The profile and its screens.
 */
@Module
abstract class ProfileFragmentBuilderModule {

	@ContributesAndroidInjector
	internal abstract fun contributeProfileFragment(): ProfileFragment

	@ContributesAndroidInjector
	internal abstract fun contributePrivateNotificationDetailsDialog(): PrivateNotificationDetailsDialog
}
