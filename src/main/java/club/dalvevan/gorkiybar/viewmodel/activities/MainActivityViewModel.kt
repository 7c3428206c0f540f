/*
 * Backs the main activity. For a signed-in user, onCreate starts the user and unread-count loads,
 * and a loaded user then triggers the city list. Global bus events for logout, connectivity and
 * Play Store are turned into LiveData. Results meant for other screens go out on the replay and
 * behaviour buses. Logout either only clears the saved token and guest flag, or first asks the
 * server, depending on whether the token was already inactive.
 */
package club.dalvevan.gorkiybar.viewmodel.activities

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import club.dalvevan.gorkiybar.model.network.dtos.CityObject
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObjectResponse
import club.dalvevan.gorkiybar.model.repository.GeneralRemoteInteractor
import club.dalvevan.gorkiybar.model.repository.LoginRemoteInteractor
import club.dalvevan.gorkiybar.model.repository.PrivateNotificationsRemoteInteractor
import club.dalvevan.gorkiybar.model.repository.UserDataRepository
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.network.interactors.OrderTableInteractor
import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor
import club.dalvevan.gorkiybar.usecases.RxEvent
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusBehaviour
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusGlobal
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusReplay
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.bottomnavview.BottomNavItemData
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import javax.inject.Inject

/**
 * The activity's own state: the user, the cities, unread notifications, the bottom bar, logout,
 * connectivity and the events that other parts of the app send over the buses.
 */
class MainActivityViewModel @Inject constructor(
    private val userDataRepository: UserDataRepository,
    private val generalRemoteInteractor: GeneralRemoteInteractor,
    private val loginRemoteInteractor: LoginRemoteInteractor,
    private val privateNotificationsRemoteInteractor: PrivateNotificationsRemoteInteractor,
    private val restaurantRemoteInteractor: RestaurantRemoteInteractor,
    private val loginSharedPrefHelper: LoginSharedPrefHelper,
    val orderTableInteractor: OrderTableInteractor
) : BaseViewModel() {

    val userDataLoaded = MutableLiveData<UserDataObjectResponse>()
    val cityLoaded = MutableLiveData<ArrayList<CityObject>>()
    /**
     * Count fetched from the server; privateNotificationsCount is separate Compose state that
     * changes only through setPrivateNotificationsCount.
     */
    val privateNotificationsChanged = MutableLiveData<Int>()
    val privateNotificationsCount = mutableStateOf(0)
    val bottomNavigationVisible = mutableStateOf(true)
    val bottomNavigationCurrentItem = mutableStateOf<BottomNavItemData?>(null)
    /**
     * Carries true when the session ended because the token was inactive, and false after a logout
     * the server confirmed.
     */
    val logoutEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Fires when the logout request fails or throws; the token stays saved, so the user stays
     * signed in.
     */
    val logoutFailEvent = MutableLiveData<Unit>()
    val internetEvent = MutableLiveData<Event<Boolean>>()
    val openGooglePlayEvent = MutableLiveData<Unit>()
    val loadingDataOfRestaurant = MutableLiveData<EstablishmentDeliveryObject>()
    val loadingDataOfRestaurantError = MutableLiveData<Unit>()

    /**
     * Never reset once setEstablishmentWorkingShow has set it.
     */
    private var establishmentWorkingDialogShown = false

    /**
     * Signed in means a non-empty token that isn't a guest's; only then does onCreate load the
     * user and the count.
     */
    private val isSignedIn: Boolean
        get() = loginSharedPrefHelper.token.isNotEmpty() && !loginSharedPrefHelper.isGuest

    /**
     * Listens for logout, connectivity and Play Store requests sent over the global bus.
     */
    fun listenGlobalEvents() {
        // Call once: each call adds another subscription, so repeated calls would handle every
        // event more than once.
        addDisposable(RxBusGlobal.listen(RxEvent.EventLogout::class.java).subscribe { logout(it.isInactiveToken) })
        addDisposable(RxBusGlobal.listen(RxEvent.EventInternetConnection::class.java).subscribe {
            // postValue can be called from any thread, so it doesn't matter which thread the bus
            // delivers on.
            internetEvent.postValue(Event(it.isConnected))
        })
        addDisposable(RxBusGlobal.listen(RxEvent.EventOpenGooglePlay::class.java).subscribe {
            openGooglePlayEvent.postValue(Unit)
        })
    }

    /**
     * Starts loading the user's data and calls onStarted without waiting for it.
     */
    fun onCreate(onStarted: () -> Unit) {
        if (isSignedIn) {
            loadUserData()
            loadPrivateNotificationsCount()
        }
        // Runs right after the loads are launched, not after they finish, and also for guests and
        // signed-out users.
        onStarted()
    }

    fun loadUserData() {
        viewModelScope.launchSafe(::handleError) {
            userDataRepository.getOneAsync(viewModelScope).receive().getResultSafe({ user ->
                userDataLoaded.value = user
                // Cities are requested only after the user arrives, so a failed user load means no
                // city list.
                loadCities()
            }, { errorEvent.value = it })
        }
    }

    private fun loadCities() {
        viewModelScope.launchSafe(::handleError) {
            generalRemoteInteractor.getCities().getResultSafe({ cityLoaded.value = it })
        }
    }

    /**
     * Hands the user's city list on to the screens that show cities (the profile).
     */
    fun saveUserCity(cityId: String?, cities: ArrayList<CityObject>) {
        // Example: cityId "3" with cities 1, 2, 3 publishes 3, 1, 2. Matching is true, which sorts
        // first in descending order, and the stable sort keeps the other cities in their order.
        RxBusReplay.publish(RxEvent.CitiesLoaded(ArrayList(cities.sortedByDescending { it.id == cityId })))
    }

    /**
     * The loyalty information, sent to the bonus card screens over the behaviour bus.
     */
    fun loadInformation() {
        viewModelScope.launchSafe(::handleError) {
            generalRemoteInteractor.getInformation(loginSharedPrefHelper.token).getResultSafe({
                RxBusBehaviour.publish(RxEvent.InformationLoaded(it))
            }, { errorEvent.value = it })
        }
    }

    private fun loadPrivateNotificationsCount() {
        viewModelScope.launchSafe(::handleError) {
            privateNotificationsRemoteInteractor.getCount(loginSharedPrefHelper.token)
                .getResultSafe({ privateNotificationsChanged.value = it.count })
        }
    }

    fun setPrivateNotificationsCount(count: Int) {
        // Sets the Compose state directly; privateNotificationsChanged is not touched.
        privateNotificationsCount.value = count
    }

    fun loadEstablishments(establishmentId: Int?) {
        // A null id fails at once without a request, through the same error LiveData as a failed
        // request.
        if (establishmentId == null) {
            loadingDataOfRestaurantError.value = Unit
            return
        }
        viewModelScope.launchSafe({ loadingDataOfRestaurantError.value = Unit }) {
            restaurantRemoteInteractor.getFullEstablishmentById(establishmentId).getResultSafe({
                loadingDataOfRestaurant.value = it
            }, { loadingDataOfRestaurantError.value = Unit })
        }
    }

    fun isEstablishmentWorkingDialogShow(): Boolean = establishmentWorkingDialogShown

    fun setEstablishmentWorkingShow() {
        establishmentWorkingDialogShown = true
    }

    /**
     * An inactive token only ends the session here; a logout the user asked for also tells the
     * server, and a failure keeps the user on the sign-in screen.
     */
    private fun logout(isInactiveToken: Boolean) {
        if (isInactiveToken) {
            endSession()
            logoutEvent.postValue(Event(true))
            return
        }
        // The token is still needed for the server call, so endSession runs only after the server
        // answers.
        viewModelScope.launchSafe({ logoutFailEvent.value = Unit }) {
            loginRemoteInteractor.logout(loginSharedPrefHelper.token).getResultSafe({
                endSession()
                logoutEvent.value = Event(false)
            }, { logoutFailEvent.value = Unit })
        }
    }

    private fun endSession() {
        // An empty token is what isSignedIn here and NoInternetViewModel's isGuest treat as signed
        // out; clearing the guest flag too means the next start isn't treated as a guest session.
        loginSharedPrefHelper.saveToken("")
        loginSharedPrefHelper.saveIsGuest(false)
    }
}
