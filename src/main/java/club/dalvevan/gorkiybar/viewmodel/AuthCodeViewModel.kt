/*
 * Drives the verification-code step of sign-in. It sends the phone number and code to log in,
 * requests a new code, and runs two Rx timers whose ticks reach the UI through LiveData. Both
 * network calls run inside launchSafe, so a thrown exception becomes a DataSourceError with code
 * -1. Failures reported by getResultSafe arrive through its second callback. Either way, they land
 * in the matching error LiveData. setUserData should run before login so that isRegistration
 * matches the flow, and onStartTimer must run before isTimerStopped.
 */
package club.dalvevan.gorkiybar.viewmodel

import androidx.lifecycle.MutableLiveData

import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.model.network.dtos.LoginObject
import club.dalvevan.gorkiybar.model.network.dtos.PreLoginObject
import club.dalvevan.gorkiybar.model.network.dtos.PreLoginResponse
import club.dalvevan.gorkiybar.model.repository.LoginRemoteInteractor
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.util.replaceSpaces
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import club.dalvevan.gorkiybar.utils.RxTimer

import io.reactivex.disposables.Disposable

import java.util.Locale

import javax.inject.Inject


class AuthCodeViewModel @Inject constructor(
    private val loginRemoteInteractor: LoginRemoteInteractor,
    private val loginSharedPrefHelper: LoginSharedPrefHelper,
    private var rxTimer: RxTimer
) : BaseViewModel() {

    /**
     * Replaced on each onStartTimer call. Because it is lateinit, isTimerStopped throws if the
     * timer was never started.
     */
    private lateinit var disposable: Disposable
    private lateinit var inputDisposable: Disposable

    lateinit var phoneNumber: String
    lateinit var code: String
    val loginEvent = MutableLiveData<Boolean>()
    val loginFailEvent = ResponseErrorLiveData()

    val resendEvent = MutableLiveData<Pair<String, PreLoginResponse>>()
    val resendErrorEvent = ResponseErrorLiveData()

    val timerTickEvent = MutableLiveData<Long>()
    val timerEndEvent = MutableLiveData<Boolean>()

    val inputTimerTickEvent = MutableLiveData<Int>()
    /**
     * Read again on every input-timer tick, so a change shows up on the next emission.
     */
    var currentViewIndex = 0

    //  Whether the current flow is a registration; reported through loginEvent on success
    var isRegistration: Boolean = true


    /**
     * Wraps an exception thrown during resend as a DataSourceError with code -1, inside a one-shot
     * Event.
     */
    fun handlePreLoginError(throwable: Throwable) {
        resendErrorEvent.value = Event(DataSourceError(-1, false, throwable))
    }

    fun handleLoginError(throwable: Throwable) {
        loginFailEvent.value = Event(DataSourceError(-1, false, throwable))
    }

    fun onContinueClicked(phoneNumber: String, code: String) {
        launchSafe(::handleLoginError) {
            // Spaces and the plus sign are stripped, so "+7 900 123" is sent as "7900123",
            // together with the device language code.
            loginRemoteInteractor.postLogin(
                LoginObject(
                    replaceSpaces(phoneNumber).replace("+", ""),
                    code,
                    Locale.getDefault().language
                )
            ).getResultSafe({
                // Observers receive the registration flag as soon as login succeeds; the token and
                // the non-guest flag are stored right after.
                loginEvent.value = isRegistration
                loginSharedPrefHelper.saveToken(it.token)
                loginSharedPrefHelper.saveIsGuest(false)
            }, {
                loginFailEvent.value = it
            })
        }
    }

    fun onResendClicked(phoneNumber: String) {
        launchSafe(::handlePreLoginError) {
            val preLogin = PreLoginObject(
                replaceSpaces(phoneNumber).replace("+", ""),
                Locale.getDefault().language
            )
            loginRemoteInteractor.postPreLogin(preLogin)
                .getResultSafe({
                    // The resend result carries the phone number as entered, not the stripped form
                    // sent to the server.
                    resendEvent.value = Pair(phoneNumber, it)
                }, {
                    resendErrorEvent.value = it
                })
        }
    }

    // Counts down from 30, ticking every second
    fun onStartTimer() {
        disposable =
            rxTimer.createTimerObservable(30L, Constants.AUTH_TIMER_TICK)
                .subscribe({
                    // Converts the emitted count into the value shown, so an emission of 5 yields
                    // 25. postValue lets ticks arrive from a background scheduler.
                    timerTickEvent.postValue(30L - (it))
                }, {
                    // An error ends the countdown with true, while normal completion ends it with
                    // false.
                    timerEndEvent.postValue(true)
                }, {
                    timerEndEvent.postValue(false)
                })
        addDisposable(disposable)
    }

    // Re-emits the current view index every second
    fun onStartInputTimer() {
        inputDisposable =
            rxTimer.createTimerObservable(1000L)
                .subscribe({
                    // Empty error and completion handlers mean this timer only ever reports ticks.
                    inputTimerTickEvent.postValue(currentViewIndex)
                }, {

                }, {

                })
        addDisposable(inputDisposable)
    }

    fun isTimerStopped(): Boolean = disposable.isDisposed

    fun setUserData(phoneNumber: String, isRegistration: Boolean) {
        this.phoneNumber = phoneNumber
        this.isRegistration = isRegistration
    }


}
