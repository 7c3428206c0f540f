/*
 * Each profile screen, including the notification details dialog, gets a generated subcomponent.
 * Every class must be listed on its own because injectors are looked up by exact class.
 */
package club.dalvevan.gorkiybar.di.modules

import club.dalvevan.gorkiybar.view.profile.ProfileFragment
import club.dalvevan.gorkiybar.view.profile.SupportFragment
import club.dalvevan.gorkiybar.view.profile.feedback.FeedbackFragment
import club.dalvevan.gorkiybar.view.profile.notifications.PrivateNotificationDetailsDialog
import club.dalvevan.gorkiybar.view.profile.notifications.PrivateNotificationsFragment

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
	internal abstract fun contributeSupportFragment(): SupportFragment

	/**
	 * Profile feedback is registered in this module, so it is injectable only in a component that
	 * installs this module.
	 */
	@ContributesAndroidInjector
	internal abstract fun contributeFeedbackFragment(): FeedbackFragment

	@ContributesAndroidInjector
	internal abstract fun contributePrivateNotificationsFragment(): PrivateNotificationsFragment

	@ContributesAndroidInjector
	internal abstract fun contributePrivateNotificationDetailsDialog(): PrivateNotificationDetailsDialog
}
