package club.dalvevan.gorkiybar.viewmodel

import androidx.lifecycle.MutableLiveData

import club.dalvevan.gorkiybar.model.network.dtos.ChangePushNotication
import club.dalvevan.gorkiybar.model.network.dtos.CityObject
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObjectResponse
import club.dalvevan.gorkiybar.model.repository.UserDataRemoteInteractor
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

import javax.inject.Inject

/**
 * Profile screen logic: logout, push notification toggle and the city list.
 */
class ProfileViewModel
@Inject
constructor(
    val userDataRemoteInteractor: UserDataRemoteInteractor,
    val sharedPreferencesHelper: SharedPreferencesHelper,
) : BaseViewModel() {

    var isPushNotificationEnabled = false
    val logoutEvent = MutableLiveData<Event<Boolean?>>()
    val notificationChanged = MutableLiveData<UserDataObjectResponse>()
    val notificationChangeFail = ResponseErrorLiveData()
    var cityLoaded = MutableLiveData<Event<ArrayList<CityObject>>>()

    fun onCreate() {
        setCities()
    }

    private fun setCities() {
        // Replay bus, so cities published before this screen subscribed are still delivered; the
        // subscription is disposed with the view model.
        RxBusReplay.listen(RxEvent.CitiesLoaded::class.java).subscribe {
            cityLoaded.value = Event(it.cities)
        }.let { addDisposable(it) }
    }

    fun onLogoutClicked() {

        launchSafe(block = {
            RxBusGlobal.publish(RxEvent.EventLogout(true))
        }, errorBlock = {
            handleError(it)
        })
    }

    fun handlePushNotificationChangeError(throwable: Throwable) {
        // Exceptions thrown outside the response carry no server code, so they are reported with
        // -1 and false through the same error LiveData as server failures.
        notificationChangeFail.value = Event(DataSourceError(-1, false, throwable))
    }

    fun onPushNotificationClicked(value: Boolean) {
        // Stored before the request so the payload is built from it; it is not rolled back when
        // the call fails.
        isPushNotificationEnabled = value
        val token = sharedPreferencesHelper.getLoginPrefs().token
        // Without a stored login token no request is sent and no success or failure event fires,
        // but the flag above has already been updated.
        if (token != null)
            launchSafe(block = {
                userDataRemoteInteractor.putSendNotificaitons(
                    ChangePushNotication(isPushNotificationEnabled.toInt()), token
                ).getResultSafe(
                    {
                        notificationChanged.value = it
                    },
                    {
                        notificationChangeFail.value = it
                    }
                )
            }, errorBlock = ::handlePushNotificationChangeError)
    }
}
