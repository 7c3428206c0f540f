/*
 * A shared base for the screens' view models. Screens observe the loading flags and the error
 * event. Rx subscriptions registered through addDisposable live until onCleared disposes them.
 * handleError turns a device-side exception into the same error event used for server errors. The
 * analytics helpers only write named events to the log through logEvent.
 */
package club.dalvevan.gorkiybar.usecases.library.base.viewmodel

import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Base of the screens' view models: loading flag, error event, Rx subscriptions that end with the
 * view model, and the analytics events the screens report.
 */
abstract class BaseViewModel : ScopedViewModel() {

    /**
     * Three-state form of the loading status, kept apart from the plain isLoading flag.
     */
    enum class LoadingState { IN_PROCESS, DONE, ERROR }

    /**
     * Exposed only through isLoading(), which hands out the mutable instance, so callers both
     * observe it and set it.
     */
    private val isLoading = MutableLiveData<Boolean>()

    val loadingState = MutableLiveData<LoadingState>()

    /**
     * Each error is wrapped in an Event before it is posted.
     */
    val errorEvent = ResponseErrorLiveData()

    /**
     * Holds every subscription registered through addDisposable until onCleared.
     */
    private val disposables = CompositeDisposable()

    fun isLoading(): MutableLiveData<Boolean> = isLoading

    /**
     * A subscription that is added here is disposed when the view model is cleared, so its
     * callbacks cannot reach a finished screen.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * An exception caught on the device: reported to the error observers with code -1.
     */
    fun handleError(throwable: Throwable) {
        Timber.e(throwable)
        // The throwable is logged first so the stack trace is kept even if no observer shows the
        // error.
        errorEvent.value = Event(DataSourceError(-1, false, throwable))
    }

    /**
     * Logs, for example, "analytics screen_view Menu" for screenViewAnalytics("Menu").
     */
    fun screenViewAnalytics(screenName: String) = logEvent("screen_view", screenName)

    fun signUpAnalytics() = logEvent("sign_up")

    fun loginAnalytics() = logEvent("login")

    fun requestDataRemovalAnalytics() = logEvent("request_data_removal")

    /**
     * Analytics events go to the log; no analytics backend is reached from the view models.
     */
    protected fun logEvent(name: String, vararg params: Any?) {
        // The params are joined with ", "; with none the message ends in an empty string, e.g.
        // "analytics login ".
        Timber.i("analytics %s %s", name, params.joinToString())
    }

    override fun onCleared() {
        // clear() disposes every subscription but leaves the composite usable. It runs before
        // super.onCleared().
        disposables.clear()
        super.onCleared()
    }
}
