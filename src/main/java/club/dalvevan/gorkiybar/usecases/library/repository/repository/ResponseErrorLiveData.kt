/*
 * A LiveData of error events with two observe overloads. Each overload unwraps an event and passes
 * its error to callbacks, and does nothing when getContentIfNotHandled yields no content.
 */
package club.dalvevan.gorkiybar.usecases.library.repository.repository

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event

/**
 * Request errors for a screen. Each error reaches one observer once: onClickError always, then
 * onInternalError for an exception caught on the device or onServerError for an error answer.
 */
class ResponseErrorLiveData : MutableLiveData<Event<DataSourceError>>() {

    fun observe(
        owner: LifecycleOwner,
        onClickError: (DataSourceError) -> Unit,
        onServerError: (DataSourceError) -> Unit,
        onInternalError: (Throwable) -> Unit
    ) {
        // Runs on the main thread, as LiveData observers do, and only while owner is at least
        // started.
        observe(owner) { event ->
            event.getContentIfNotHandled()?.let { error ->
                onClickError(error)
                val exception = error.errorLogicException
                // An error with errorLogicException came from the device; errors made by
                // convertToDataSource never set it, so they go to onServerError.
                if (exception != null) onInternalError(exception) else onServerError(error)
            }
        }
    }

    /**
     * Each error reaches onClickError, then onFail, whatever its kind.
     */
    fun observe(
        owner: LifecycleOwner,
        onClickError: (DataSourceError) -> Unit,
        onFail: (DataSourceError) -> Unit
    ) {
        observe(owner) { event ->
            event.getContentIfNotHandled()?.let { error ->
                onClickError(error)
                onFail(error)
            }
        }
    }
}
