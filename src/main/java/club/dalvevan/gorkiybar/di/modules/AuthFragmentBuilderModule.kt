/*
 * Each method makes dagger.android generate a subcomponent and an injector factory for one
 * fragment class. A fragment that isn't listed has no injector, so injecting it fails at runtime.
 */
package club.dalvevan.gorkiybar.di.modules

import club.dalvevan.gorkiybar.view.login.AuthCodeFragment
import club.dalvevan.gorkiybar.view.login.AuthPhoneFragment
import club.dalvevan.gorkiybar.view.login.AuthUserDataFragment
import club.dalvevan.gorkiybar.view.login.ReferralBonusFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The sign-in screens hosted by LoginActivity.
 */
@Module
abstract class AuthFragmentBuilderModule {

	@ContributesAndroidInjector
	internal abstract fun contributeAuthPhoneFragment(): AuthPhoneFragment

	@ContributesAndroidInjector
	internal abstract fun contributeAuthCodeFragment(): AuthCodeFragment

	/**
	 * MainFragmentBuilderModule also lists AuthUserDataFragment and ReferralBonusFragment. A
	 * component rejects two injectors for one class, so the two modules must be installed in
	 * different components.
	 */
	@ContributesAndroidInjector
	internal abstract fun contributeAuthUserDataFragment(): AuthUserDataFragment

	@ContributesAndroidInjector
	internal abstract fun contributeReferralBonusFragment(): ReferralBonusFragment
}
