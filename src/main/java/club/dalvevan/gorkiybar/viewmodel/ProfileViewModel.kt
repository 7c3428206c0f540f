/*
 * Drives the profile screen by running server calls through launchSafe and reporting each outcome
 * through its own LiveData pair, a success value and a ResponseErrorLiveData error. Most requests
 * read the login token from shared preferences when they run. A failure thrown during a request is
 * wrapped in DataSourceError with code -1. A server-reported error is passed on as it is. onCreate
 * must be called for the city list to arrive, and the location fields are only written by outside
 * callers through setPermissionStatus and locationResult.
 */
package club.dalvevan.gorkiybar.viewmodel

import android.location.Location
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData

import club.dalvevan.gorkiybar.model.network.dtos.ChangePushNotication
import club.dalvevan.gorkiybar.model.network.dtos.CityObject
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObjectResponse
import club.dalvevan.gorkiybar.model.repository.LoginRemoteInteractor
import club.dalvevan.gorkiybar.model.repository.UserDataRemoteInteractor
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.RxEvent
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusGlobal
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusReplay
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.basicextensions.toInt
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import club.dalvevan.gorkiybar.viewmodel.restaurants.LOCATION_PERMISSION

import javax.inject.Inject

/**
 * Profile screen logic: logout, push notification toggle, the city list, account removal, the
 * personal data request and the establishment of the user's city.
 */
class ProfileViewModel
@Inject
constructor(
    val userDataRemoteInteractor: UserDataRemoteInteractor,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    private val loginRemoteInteractor: LoginRemoteInteractor,
) : BaseViewModel() {

    var isPushNotificationEnabled = false
    val logoutEvent = MutableLiveData<Event<Boolean?>>()
    val notificationChanged = MutableLiveData<UserDataObjectResponse>()
    val notificationChangeFail = ResponseErrorLiveData()
    // Filled only by the bus subscription that onCreate starts.
    var cityLoaded = MutableLiveData<Event<ArrayList<CityObject>>>()

    // Compose state, so a screen that reads it recomposes when it changes.
    var removeAccountDialogVisible by mutableStateOf(false)
    val userAccountDeleteSuccess = MutableLiveData<Event<Unit>>()
    val userAccountDeleteError = ResponseErrorLiveData()
    val downloadPrivacyPolicySuccess = MutableLiveData<Event<Unit>>()
    val downloadPrivacyPolicyError = ResponseErrorLiveData()
    val restaurantsLoadedEvent = MutableLiveData<List<EstablishmentDeliveryObject>>()
    val restaurantsLoadErrorEvent = ResponseErrorLiveData()
    val locationResult = MutableLiveData<Location>()

    // Stays DENIED until a caller reports a status through setPermissionStatus.
    private var locationPermission = LOCATION_PERMISSION.DENIED

    val permissionStatus: LOCATION_PERMISSION
        get() = locationPermission

    // Read from preferences on each access, so a token saved after construction is still picked
    // up.
    private val token: String
        get() = sharedPreferencesHelper.loginPrefs.token

    fun onCreate() {
        setCities()
    }

    private fun setCities() {
        // The subscription is registered with addDisposable so it can be released with the view
        // model. Each call to onCreate adds another subscription.
        RxBusReplay.listen(RxEvent.CitiesLoaded::class.java).subscribe {
            cityLoaded.value = Event(it.cities)
        }.let { addDisposable(it) }
    }

    /**
     * Tells the server the session ends, then the activity clears it.
     */
    fun onLogoutClicked() {

        // The logout event is published only if the logout call returns without throwing. A thrown
        // failure goes to handleError instead and no event is published.
        launchSafe(block = {
            loginRemoteInteractor.logout(token)
            RxBusGlobal.publish(RxEvent.EventLogout(true))
        }, errorBlock = {
            handleError(it)
        })
    }

    fun handlePushNotificationChangeError(throwable: Throwable) {
        // A thrown exception becomes an error with code -1 and the original throwable attached.
        notificationChangeFail.value = Event(DataSourceError(-1, false, throwable))
    }

    fun onPushNotificationClicked(value: Boolean) {
        // The local flag changes before the request and is not rolled back if the request fails.
        isPushNotificationEnabled = value
        // This local value shadows the token property so it can be null-checked. With no token, no
        // request is sent, but the flag above has still changed.
        val token = sharedPreferencesHelper.loginPrefs.token
        if (token != null)
            launchSafe(block = {
                userDataRemoteInteractor.putSendNotificaitons(
                    ChangePushNotication(isPushNotificationEnabled.toInt()), token
                ).getResultSafe(
                    {
                        // The server's updated user data is published as it arrives.
                        notificationChanged.value = it
                    },
                    {
                        notificationChangeFail.value = it
                    }
                )
            }, errorBlock = ::handlePushNotificationChangeError)
    }

    fun setPermissionStatus(status: LOCATION_PERMISSION) {
        locationPermission = status
    }

    /**
     * True once the device reported where it is.
     */
    fun isLocationValid() = locationResult.value != null

    /**
     * The server removes the account; the screen then logs out. The dialog stays open until then.
     */
    fun deleteUserAccount() {
        // The error lambda comes first here and the request block is the trailing lambda. Thrown
        // failures become code -1 errors, while errors the server returns go through the second
        // getResultSafe lambda.
        launchSafe({ userAccountDeleteError.value = Event(DataSourceError(-1, false, it)) }) {
            userDataRemoteInteractor.deleteAccount(token).getResultSafe(
                { userAccountDeleteSuccess.value = Event(Unit) },
                { userAccountDeleteError.value = it }
            )
        }
    }

    /**
     * Asks the server to e-mail the user everything it stores about them.
     */
    fun downloadPrivacyPolicy(email: String) {
        launchSafe({ downloadPrivacyPolicyError.value = Event(DataSourceError(-1, false, it)) }) {
            userDataRemoteInteractor.sendPersonalData(token, email).getResultSafe(
                { downloadPrivacyPolicySuccess.value = Event(Unit) },
                { downloadPrivacyPolicyError.value = it }
            )
        }
    }

    /**
     * The establishments of the user's city (all of them when no city is set), for "about
     * establishment".
     */
    fun loadEstablishmentByCity() {
        launchSafe({ restaurantsLoadErrorEvent.value = Event(DataSourceError(-1, false, it)) }) {
            // The user record is awaited before the establishments request, because that request
            // needs the user's city id.
            val user = userDataRemoteInteractor.getOneAsync(this).receive()
            user.error?.let {
                restaurantsLoadErrorEvent.value = Event(it)
                // This returns only from the launchSafe block and skips the establishments
                // request.
                return@launchSafe
            }
            // cityId is null when the user result is missing, and that null is passed straight to
            // getEstablishments.
            userDataRemoteInteractor.getEstablishments(user.result?.cityId).getResultSafe(
                { restaurantsLoadedEvent.value = it },
                { restaurantsLoadErrorEvent.value = it }
            )
        }
    }
}
