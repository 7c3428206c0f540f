/*
 * Runs the start screen's work. completeLoading applies the remote configuration, publishes the
 * tab and profile item lists through MainActivity's static fields, fetches the signed-in user and
 * then lets the caller continue. On a first run, getGuestToken stores a guest token and
 * getOnboardingData fetches the onboarding pages with the token held at that moment. Each result
 * and failure goes to its own LiveData, and thrown failures of the guest and onboarding calls
 * become the same error events as server failures.
 */
package club.dalvevan.gorkiybar.viewmodel.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.CountrySettings
import club.dalvevan.gorkiybar.config.navigation.BottomNavConfigHelper
import club.dalvevan.gorkiybar.config.network.NetworkConfigLoader
import club.dalvevan.gorkiybar.config.other.OtherConfigHelper
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.model.network.dtos.GuestResponse
import club.dalvevan.gorkiybar.model.network.dtos.OnboardingResponse
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObjectResponse
import club.dalvevan.gorkiybar.model.repository.GeneralRemoteInteractor
import club.dalvevan.gorkiybar.model.repository.LoginRemoteInteractor
import club.dalvevan.gorkiybar.model.repository.UserDataRepository
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import club.dalvevan.gorkiybar.view.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The start: loads the remote configuration and the signed-in user, and for a first run a guest
 * token and the onboarding pages.
 */
class SplashViewModel @Inject constructor(
    private val loginRemoteInteractor: LoginRemoteInteractor,
    private val generalRemoteInteractor: GeneralRemoteInteractor,
    private val userDataRepository: UserDataRepository,
    private val loginSharedPrefHelper: LoginSharedPrefHelper
) : BaseViewModel() {

    val guestEvent = MutableLiveData<GuestResponse>()
    val guestErrorEvent = ResponseErrorLiveData()
    val loadingOnboardingData = MutableLiveData<ArrayList<OnboardingResponse>?>()
    val loadingOnboardingError = ResponseErrorLiveData()
    val userDataLoadedEvent = MutableLiveData<UserDataObjectResponse?>()

    /**
     * Applies the remote configuration (or its cached copy) to generalConfig, builds the tab and
     * profile item lists from it, loads the user when signed in, then calls onLoaded.
     */
    fun completeLoading(
        networkConfigLoader: NetworkConfigLoader,
        countrySettings: CountrySettings,
        generalConfig: GeneralConfig,
        bottomNavConfigHelper: BottomNavConfigHelper,
        otherConfigHelper: OtherConfigHelper,
        onLoaded: () -> Unit
    ) {
        // onLoaded is called both at the end of the block and from the failure handler, so the
        // start screen moves on even when configuration or user loading throws.
        viewModelScope.launchSafe({ handleError(it); onLoaded() }) {
            // The config is loaded off the main thread; a null result leaves generalConfig as it
            // was.
            withContext(Dispatchers.IO) { networkConfigLoader.loadConfig() }?.updateGeneralConfig(generalConfig)
            // These are static fields on MainActivity, so they outlive this view model and are
            // replaced on every call.
            MainActivity.bottomNavItemList = bottomNavConfigHelper.createConfigFromFile()
            MainActivity.otherItemDataList = otherConfigHelper.createConfigFromFile(R.raw.application_config)
            // Guests and installs with no stored token skip the user request. Only a successful
            // load is published; a failure leaves userDataLoadedEvent unset.
            if (loginSharedPrefHelper.token.isNotEmpty() && !loginSharedPrefHelper.isGuest) {
                userDataRepository.getOneAsync(viewModelScope).receive()
                    .getResultSafe({ userDataLoadedEvent.value = it })
            }
            onLoaded()
        }
    }

    fun getGuestToken() {
        viewModelScope.launchSafe(::handleGuestError) {
            loginRemoteInteractor.postGuest().getResultSafe({
                // Both values are stored before guestEvent fires, so an observer already finds the
                // guest token in LoginSharedPrefHelper.
                loginSharedPrefHelper.saveIsGuest(true)
                loginSharedPrefHelper.saveToken(it.token)
                guestEvent.value = it
            }, { guestErrorEvent.value = it })
        }
    }

    /**
     * Uses the token held when called: the caller may clear it right after.
     */
    fun getOnboardingData() {
        val token = loginSharedPrefHelper.token
        viewModelScope.launchSafe(::handleOnboardingError) {
            generalRemoteInteractor.getOnboarding(token).getResultSafe({
                loadingOnboardingData.value = it
            }, { loadingOnboardingError.value = it })
        }
    }

    private fun handleGuestError(throwable: Throwable) {
        // Wraps a thrown failure in the same Event type as a server error, so one observer of
        // guestErrorEvent handles both.
        guestErrorEvent.value = Event(DataSourceError(-1, false, throwable))
    }

    private fun handleOnboardingError(throwable: Throwable) {
        loadingOnboardingError.value = Event(DataSourceError(-1, false, throwable))
    }
}
