/*
 * Runs the app's splash screen: it records first-launch flags, has SplashViewModel load the
 * network, country, bottom-nav and other config, then sets the app language and picks the next
 * navigation graph. When onboarding has not been shown yet, it asks for a guest token instead. The
 * guest event then fetches onboarding data and clears the stored token. The arrival of that data
 * plays a reveal animation, and tapping the revealed container either opens onboarding or routes
 * again. Routing depends on SharedPreferencesHelper flags and on the view model's LiveData values.
 */
package club.dalvevan.gorkiybar.view.splash

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.BounceInterpolator
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.LocaleManagerCompat
import androidx.core.os.LocaleListCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.CountrySettings
import club.dalvevan.gorkiybar.config.ProfileItemType
import club.dalvevan.gorkiybar.config.navigation.BottomNavConfigHelper
import club.dalvevan.gorkiybar.config.network.NetworkConfigLoader
import club.dalvevan.gorkiybar.config.other.OtherConfigHelper
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.databinding.FragmentSplashBinding
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObjectResponse
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.view.activity.MainActivity
import club.dalvevan.gorkiybar.viewmodel.activities.MainActivityViewModel
import club.dalvevan.gorkiybar.viewmodel.splash.SplashViewModel
import com.google.android.material.transition.MaterialFade
import javax.inject.Inject

class SplashFragment :
    BaseFragment<FragmentSplashBinding, SplashViewModel>(FragmentSplashBinding::inflate) {

    /**
     * Scoped to the activity, so MainActivity and this fragment share the same instance.
     */
    private var mainActivityViewModel: MainActivityViewModel? = null

    @Inject
    lateinit var generalConfig: GeneralConfig

    @Inject
    lateinit var networkConfigLoader: NetworkConfigLoader

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    @Inject
    lateinit var bottomNavBottomNavConfigHelper: BottomNavConfigHelper

    @Inject
    lateinit var countrySettings: CountrySettings

    @Inject
    lateinit var otherConfigHelper: OtherConfigHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivityViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(MainActivityViewModel::class.java)
        mainActivityViewModel?.listenGlobalEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A detached fragment has no context, so nothing below runs.
        val context = context ?: return

        // Runs before the loading callback, which is what later reads these preferences in
        // startNavigation.
        initFirstTimeLaunchApp(context)

        viewModel.completeLoading(
            networkConfigLoader,
            countrySettings,
            generalConfig,
            bottomNavBottomNavConfigHelper,
            otherConfigHelper,
        ) {
            // Language and routing run only from inside the main activity model's onCreate
            // callback, after loading completes.
            mainActivityViewModel?.onCreate {
                setAppLanguage()
                startNavigation(context)
            }
        }

        initViews()
        setObservers(context)
    }

    private fun initViews() {
        binding?.let { splashBinding ->
            binding?.background?.ivLoginScreenIcon?.visibility = generalConfig
                .pages.viewsConfig.screenConfigLogin.logoConfig.visibility

            // Copies the background layout's constraints, changes only the logo's vertical bias
            // and writes them back. If the icon id is null, the return exits initViews entirely,
            // so the click listener below is never attached.
            val set = ConstraintSet()
            set.clone(binding?.background?.root)
            set.setVerticalBias(
                binding?.background?.ivLoginScreenIcon?.id ?: return,
                generalConfig
                    .pages.viewsConfig.screenConfigLogin.logoConfig.verticalBias
            )
            set.applyTo(binding?.background?.root)

            // Passing true makes the touch listener consume every touch, so the container cannot
            // be tapped until the reveal transition ends.
            setClickableContainer(true)

            binding?.animationNextTv?.text = String.format(
                getString(R.string.login_v2_join_android),
                getString(R.string.constructor_app_title)
            )

            binding?.animationContainer?.setOnOneClickListener {
                val responseData = viewModel.loadingOnboardingData.value
                // True only for a non-null, non-empty list, which is handed to the onboarding
                // graph under a fixed key.
                if (!responseData.isNullOrEmpty() == true) {
                    findNavController().setGraph(
                        R.navigation.onboarding_navigation,
                        bundleOf(
                            "onboardingListResponseKey" to viewModel.loadingOnboardingData.value
                        )
                    )
                } else {
                    // No onboarding data: reset preferences and mark onboarding as shown
                    this@SplashFragment.sharedPreferencesHelper.clearAll()
                    // With this flag true, the next startNavigation call skips the guest-token
                    // branch and goes on to the token and profile checks.
                    this@SplashFragment.sharedPreferencesHelper.save(
                        "onboardingShow",
                        true
                    )
                    startNavigation(splashBinding.root.context)
                }
            }
        }
    }

    /**
     * Checks run in order and the first match wins. For example, with onboardingShow true, a token
     * "abc", isGuest false and an empty city, the user lands on AuthUserData. The same state with
     * an empty token opens authFragment instead.
     */
    fun startNavigation(context: Context) {
        if (!sharedPreferencesHelper.getBoolean("onboardingShow")) {
            this@SplashFragment.viewModel.getGuestToken()
        } else if (isProfileNotFilled() &&
            this@SplashFragment.sharedPreferencesHelper.loginPrefs.token.isNotEmpty() &&
            !this@SplashFragment.sharedPreferencesHelper.loginPrefs.isGuest
        ) {
            findNavController().setGraph(R.navigation.auth_navigation)
            findNavController().navigate(R.id.to_AuthUserData)
        } else if (this@SplashFragment.sharedPreferencesHelper.loginPrefs.token.isEmpty()) {
            findNavController().setGraph(R.navigation.auth_navigation)
            findNavController().navigate(R.id.authFragment)
        } else {
            (context as MainActivity).initBottomNav()
        }
    }

    private fun setObservers(context: Context) {
        viewModel.guestEvent.observe(
            viewLifecycleOwner,
            {
                viewModel.getOnboardingData()
                // Storing an empty token means that, once onboarding is marked shown,
                // startNavigation falls through to the authFragment branch.
                this@SplashFragment.sharedPreferencesHelper.loginPrefs.saveToken("")
            }
        )
        viewModel.loadingOnboardingData.observe(
            viewLifecycleOwner,
            {
                // Any emission, including an empty list, starts the animation. The click handler
                // then decides between onboarding and routing.
                startAnimation()
            }
        )
        // Click errors are ignored. Server and internal errors go to the shared error handler with
        // this context.
        viewModel.guestErrorEvent.observe(
            viewLifecycleOwner,
            onClickError = { },
            onServerError = { errorHandler.handleAllServerErrors(it, context) },
            onInternalError = { errorHandler.handleInternalError(it, context) }
        )
        viewModel.loadingOnboardingError.observe(
            viewLifecycleOwner,
            onClickError = { },
            onServerError = { errorHandler.handleAllServerErrors(it, context) },
            onInternalError = { errorHandler.handleInternalError(it, context) }
        )
    }

    private fun startAnimation() {
        binding?.let { binding ->
            binding.splashProgressBar.visibility = View.GONE
            binding.animationNextIv.visibility = View.VISIBLE

            // The delay lets the arrow icon appear first. The bounce resize and the fade then run
            // together as one set.
            binding.animationNextIv.postDelayed(
                {
                    val changeBounds =
                        ChangeBounds().setInterpolator(BounceInterpolator()).setDuration(
                            Constants.SPLASH_ANIMATION_DURATION
                        )
                    val materialFade = MaterialFade()
                    val listener = object : Transition.TransitionListener {
                        override fun onTransitionStart(transition: Transition) {
                            // no-op
                        }

                        override fun onTransitionEnd(transition: Transition) {
                            // Re-enables tapping only after the whole set finishes.
                            setClickableContainer(false)
                        }

                        override fun onTransitionCancel(transition: Transition) {
                            // no-op
                        }

                        override fun onTransitionPause(transition: Transition) {
                            // no-op
                        }

                        override fun onTransitionResume(transition: Transition) {
                            // no-op
                        }
                    }
                    val transitionSet =
                        TransitionSet().addListener(listener).setOrdering(
                            TransitionSet.ORDERING_TOGETHER
                        ).addTransition(changeBounds)
                            .addTransition(materialFade)

                    // Must be called before the visibility change so that the change is captured
                    // and animated.
                    TransitionManager.beginDelayedTransition(binding.root, transitionSet)
                    binding.animationNextTv.visibility = View.VISIBLE
                },
                Constants.SPLASH_ANIMATION_DELAY
            )
        }
    }

    fun setClickableContainer(isNotClickable: Boolean) {
        // The listener's return value decides whether the touch is consumed, so true blocks the
        // container's click and false lets it through.
        binding?.animationContainer?.setOnTouchListener { _, _ -> isNotClickable }
    }

    /**
     * A saved language counts only if it is in the country's available list. For example, with
     * available [ru, en], saved "de" and system "en", the saved value becomes null and "en" is
     * applied. If the system language is "fr" instead, the country default is used. When no saved
     * language matches, the application language is not consulted.
     */
    fun setAppLanguage() {
        val applicationLanguage = getApplicationLanguage()
        val systemLanguage = getSystemLanguage()
        val savedLanguage = getSavedLanguage(
            sharedPreferencesHelper.getString("selectedLanguage")
        )

        if (savedLanguage.isNullOrEmpty()) {
            applyLanguage(null, systemLanguage, null)
        } else {
            applyLanguage(savedLanguage, systemLanguage, applicationLanguage)
        }
    }

    /** Looks for Application Locales from Available Languages
     */

    private fun getApplicationLanguage(): String? {
        val availableLanguagesList =
            generalConfig.pages.viewsConfig.country?.languages ?: return null
        for (language in availableLanguagesList) {
            // Only the first application locale's language code is compared. An empty locale list
            // yields null and matches nothing.
            if (language == AppCompatDelegate.getApplicationLocales()[0]?.language) {
                return language
            }
        }
        return null
    }

    /** Looks for System Locales from Available Languages
     */
    private fun getSystemLanguage(): String? {
        context?.let {
            val availableLanguagesList =
                generalConfig.pages.viewsConfig.country?.languages ?: return null
            for (language in availableLanguagesList) {
                // As above, only the first system locale is compared.
                if (language == LocaleManagerCompat.getSystemLocales(it)[0]?.language) {
                    return language
                }
            }
        }
        return null
    }

    /** Looks for Locale from Available Languages
     */

    private fun getSavedLanguage(language: String?): String? {
        val availableLanguagesList =
            generalConfig.pages.viewsConfig.country?.languages ?: return null
        for (availableLanguage in availableLanguagesList) {
            if (language == availableLanguage) {
                return availableLanguage
            }
        }
        return null
    }

    private fun applyLanguage(
        localLanguage: String?,
        systemLanguage: String?,
        applicationLanguage: String?
    ) {
        // Precedence is saved, then system, then application language, then the country default.
        val languageTag = localLanguage
            ?: systemLanguage ?: applicationLanguage
            ?: generalConfig.pages.viewsConfig.country?.defaultLanguage
        // If every source is null, the current application locales are left unchanged.
        languageTag?.let {
            val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(languageTag)
            AppCompatDelegate.setApplicationLocales(appLocale)
        }
    }

    /**
     * Returns true when the profile field of the given type is empty
     */

    private fun isFieldNotFilled(
        userData: UserDataObjectResponse,
        profileItemType: ProfileItemType?
    ): Boolean {
        // Any other type, including null, counts as filled, so it never forces the profile screen.
        return when (profileItemType) {
            ProfileItemType.FIRST_NAME -> {
                userData.name.isNullOrEmpty()
            }
            ProfileItemType.LAST_NAME -> {
                userData.surname.isNullOrEmpty()
            }
            ProfileItemType.BIRTHDAY -> {
                // A birthday object counts as filled whenever its string form is non-empty.
                userData.birthday?.toString().isNullOrEmpty()
            }
            ProfileItemType.EMAIL -> {
                userData.email.isNullOrEmpty()
            }
            ProfileItemType.CITY -> {
                userData.cityId.isNullOrEmpty()
            }
            else -> {
                false
            }
        }
    }

    private fun isProfileNotFilled(): Boolean {
        // With no user data loaded yet, the result is false. Otherwise it is true when any
        // editable field, plus city, is empty.
        return viewModel.userDataLoadedEvent.value?.let { userData ->
            addCityToUserData(generalConfig.pages.viewsConfig.registration.editable).find {
                isFieldNotFilled(userData, it)
            }
        } != null
    }

    private fun initFirstTimeLaunchApp(context: Context) {
        // Runs the first-launch setup only once
        val isFirstTime =
            PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("FIRST_LAUNCH_APP_KEY", false)
        // The key defaults to false, so setupFirstAppLaunch runs only on the first launch, after
        // which the flag is true.
        if (!isFirstTime) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putBoolean("FIRST_LAUNCH_APP_KEY", true)
            editor.apply()
            sharedPreferencesHelper.setupFirstAppLaunch()
        }
        // Clears the language first-launch flag on the first start that sees it set.
        if (sharedPreferencesHelper.getIsFirstLaunchAppLanguage()) {
            sharedPreferencesHelper.saveIsFirstLaunchAppLanguage(false)
        }
    }

    private fun addCityToUserData(
        list: ArrayList<ProfileItemType?>
    ): ArrayList<ProfileItemType?> {
        if (!list.contains(ProfileItemType.CITY)) {
            list.add(ProfileItemType.CITY)
        }
        // Duplicates are removed in the returned copy. For example, [EMAIL, EMAIL] becomes [EMAIL,
        // EMAIL, CITY] in place and the method returns [EMAIL, CITY].
        return ArrayList(list.distinct())
    }

    override fun getViewModel(): Class<SplashViewModel> =
        SplashViewModel::class.java
}
