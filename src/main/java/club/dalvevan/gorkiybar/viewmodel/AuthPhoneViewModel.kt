/*
 * Sends a pre-login request for an entered phone number and reports the outcome through two
 * LiveData fields. The request runs inside launchSafe. A successful response goes to loginEvent,
 * while a failed result or a thrown error goes to loginFailEvent.
 */
package club.dalvevan.gorkiybar.viewmodel

import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.model.network.dtos.PreLoginObject
import club.dalvevan.gorkiybar.model.network.dtos.PreLoginResponse
import club.dalvevan.gorkiybar.model.repository.LoginRemoteInteractor
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import java.util.Locale
import javax.inject.Inject

class AuthPhoneViewModel @Inject constructor(
    private val loginRemoteInteractor: LoginRemoteInteractor
) : BaseViewModel() {

    val loginEvent = MutableLiveData<Pair<String, PreLoginResponse>>()
    val loginFailEvent = ResponseErrorLiveData()

    fun onContinueClicked(phone: String) {
        launchSafe(::handlePreLoginError) {
            // Only the digits of the entered phone are sent
            loginRemoteInteractor.postPreLogin(
                PreLoginObject(phone.filter { it.isDigit() }, Locale.getDefault().language)
            ).getResultSafe({
                // The phone is paired with the response exactly as typed, not as the digits-only
                // string that was sent.
                loginEvent.value = Pair(phone, it)
            }) {
                loginFailEvent.value = it
            }
        }
    }

    fun handlePreLoginError(throwable: Throwable) {
        // A thrown error is wrapped in the same Event and DataSourceError shape that a failed
        // result delivers, so a single observer of loginFailEvent handles both.
        loginFailEvent.value = Event(DataSourceError(-1, false, throwable))
    }
}
