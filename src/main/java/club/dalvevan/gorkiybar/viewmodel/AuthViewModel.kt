/*
 * Requests a guest session and publishes the outcome through two LiveData fields. On success it
 * also stores the guest flag and the returned token in shared preferences. The request runs inside
 * launchSafe. A failed result is posted to guestErrorEvent directly, and a thrown error goes
 * through handleGuestError.
 */
package club.dalvevan.gorkiybar.viewmodel

import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.model.network.dtos.GuestResponse
import club.dalvevan.gorkiybar.model.repository.LoginRemoteInteractor
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import javax.inject.Inject

class AuthViewModel @Inject constructor(
        private val loginRemoteInteractor: LoginRemoteInteractor,
        private val loginSharedPrefHelper: LoginSharedPrefHelper
) : BaseViewModel() {

    val guestEvent = MutableLiveData<GuestResponse>()
    val guestErrorEvent = ResponseErrorLiveData()

    fun onGuestClicked() {
        launchSafe(::handleGuestError) {
            loginRemoteInteractor.postGuest().getResultSafe({
                guestEvent.value = it
                // The guest flag and token are saved only in the success branch, so a failed
                // request leaves the stored values unchanged.
                loginSharedPrefHelper.saveIsGuest(true)
                loginSharedPrefHelper.saveToken(it.token)
            }) {
                guestErrorEvent.value = it
            }
        }
    }

    fun handleGuestError(throwable: Throwable) {
        // The throwable is wrapped as Event(DataSourceError) so observers of guestErrorEvent
        // receive the same type as for a failed result.
        guestErrorEvent.value = Event(DataSourceError(-1, false, throwable))
    }
}
