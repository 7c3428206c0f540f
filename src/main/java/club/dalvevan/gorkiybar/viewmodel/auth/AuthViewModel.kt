/*
 * Drives phone-number sign-in. It requests a one-time code, runs a countdown after each code
 * request, exchanges the phone and code for a token, or signs in as a guest. Each network call
 * runs in viewModelScope through launchSafe, sets the loading flag around the request and
 * publishes its outcome to LiveData fields that the screen observes. Token, guest flag and phone
 * are stored through LoginSharedPrefHelper. resentCode reads the phone kept in loginPhoneEvent, so
 * a code request through getAuthCodeWithPhoneNumber must have succeeded first.
 */
package club.dalvevan.gorkiybar.viewmodel.auth

import android.os.CountDownTimer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.config.Utils
import club.dalvevan.gorkiybar.model.network.dtos.GuestResponse
import club.dalvevan.gorkiybar.model.network.dtos.LoginObject
import club.dalvevan.gorkiybar.model.network.dtos.PreLoginObject
import club.dalvevan.gorkiybar.model.network.dtos.PreLoginResponse
import club.dalvevan.gorkiybar.model.repository.LoginRemoteInteractor
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.usecases.SingleLiveEvent
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import club.dalvevan.gorkiybar.utils.replacePhoneNumber

import com.facebook.appevents.internal.AppEventUtility
import com.google.firebase.crashlytics.internal.common.CommonUtils

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class AuthViewModel
@Inject
constructor(private val loginRemoteInteractor: LoginRemoteInteractor,
            private val loginSharedPrefHelper: LoginSharedPrefHelper) : BaseViewModel() {
    var currentViewIndex: Int = 0
    val guestEvent = MutableLiveData<GuestResponse>()
    val loginPhoneEvent = SingleLiveEvent<Pair<String, PreLoginResponse>>()
    // Holds the whole seconds left while the code countdown runs, and null once it finishes.
    val authTimerEvent: MutableLiveData<Int?> = MutableLiveData()
    val throwableEvent=ResponseErrorLiveData()
    val loginErrorEvent = ResponseErrorLiveData()

    val authTimer = object : CountDownTimer(Constants.AUTH_TIMER_TIME, Constants.AUTH_TIMER_TICK) {

        override fun onTick(millisUntilFinished: Long) {
            // Conversion truncates, so 59,999 ms left is reported as 59.
            authTimerEvent.value = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt()
        }

        override fun onFinish() {
            authTimerEvent.value = null
        }
    }

    private fun handleThrowable(throwable: Throwable) {
        // Exceptions thrown inside the coroutine get the same wrapping as in handleLoginError,
        // with -1 and false. Only the target LiveData differs, which lets login failures be
        // observed apart from other failures.
        throwableEvent.value = Event(DataSourceError(-1, false, throwable))
    }

    private fun handleLoginError(throwable: Throwable) {
        loginErrorEvent.value = Event(DataSourceError(-1, false, throwable))
    }

    fun logInAsGuest() {
        viewModelScope.launchSafe(::handleThrowable) {
            isLoading().postValue(true)
            loginRemoteInteractor.postGuest().getResultSafe({
                isLoading().postValue(false)
                guestEvent.value = it
                // Marks the session as guest and stores the guest token, which logInAsUser later
                // overwrites on a real login.
                loginSharedPrefHelper.saveIsGuest(true)
                loginSharedPrefHelper.saveToken(it.token)
            }, {
                isLoading().postValue(false)
                throwableEvent.value = it
            })
        }
    }

    fun getAuthCodeWithPhoneNumber(phone: String) {
        // Code requests are skipped when running on an emulator
        if (!AppEventUtility.isEmulator() && !CommonUtils.isEmulator() && !Utils.isEmulator())
            viewModelScope.launchSafe(::handleThrowable) {
                isLoading().postValue(true)
                // Keeps digits only, so "+7 (912) 345-67-89" becomes "79123456789" before it is
                // sent.
                val formatPhoneNumber = phone.filter { it.isDigit() }
                val language = Locale.getDefault().language
                val loginObject = PreLoginObject(formatPhoneNumber, language)

                loginRemoteInteractor.postPreLogin(loginObject).getResultSafe({
                    isLoading().postValue(false)
                    // Emits the phone exactly as entered, not the filtered digits, together with
                    // the server response. resentCode later reformats it with replacePhoneNumber.
                    loginPhoneEvent.value = phone to it
                    // The countdown starts only after the server accepts the request, not when the
                    // button is pressed.
                    restartTimer()
                }, {
                    isLoading().postValue(false)
                    throwableEvent.value = it
                })
            }
    }

    fun logInAsUser(phoneNumber: String, code: String, onSuccessLogin: () -> Unit) {
        // Uses handleLoginError, so exceptions land in loginErrorEvent like server-reported login
        // errors.
        viewModelScope.launchSafe(::handleLoginError) {
            isLoading().postValue(true)
            val language = Locale.getDefault().language
            // phoneNumber is sent as passed in, with no digit filtering here.
            loginRemoteInteractor.postLogin(LoginObject(phoneNumber, code, language)).getResultSafe({
                isLoading().postValue(false)
                loginSharedPrefHelper.saveToken(it.token)
                loginSharedPrefHelper.saveIsGuest(false)
                loginSharedPrefHelper.savePhone(phoneNumber)
                // Runs only after the token, guest flag and phone are saved, so the caller can
                // rely on them.
                onSuccessLogin()
            }, {
                isLoading().postValue(false)
                loginErrorEvent.value = it
            })
        }
    }

    fun resentCode() {
        if (!AppEventUtility.isEmulator() && !CommonUtils.isEmulator() && !Utils.isEmulator())
            viewModelScope.launchSafe(::handleThrowable) {
                isLoading().postValue(true)

                // Takes the phone from the last successful code request rather than from a
                // parameter.
                val formatPhoneNumber = loginPhoneEvent.value?.first?.replacePhoneNumber()
                val language = Locale.getDefault().language
                val loginObject = PreLoginObject(formatPhoneNumber.toString(), language)

                loginRemoteInteractor.postPreLogin(loginObject).getResultSafe({
                    isLoading().postValue(false)
                    // A successful resend restarts the countdown from the full duration.
                    restartTimer()
                }, {
                    isLoading().postValue(false)
                    throwableEvent.value = it
                })
            }
    }


    private fun restartTimer() {
        // Cancelling first stops any countdown already in progress, so ticks from the earlier run
        // do not mix with the new one.
        authTimer.cancel()
        authTimer.start()
    }

}
