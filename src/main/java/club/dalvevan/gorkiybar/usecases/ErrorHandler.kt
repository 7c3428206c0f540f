/*
 * Turns failed requests into something the user sees: a logout event, a move to the
 * technical-works screen, or a short toast. handleAllServerErrors filters out session errors first
 * and hands the rest to handleServerError. handleInternalError only logs and shows the default
 * text. Navigation needs a MainActivity context; toasts fall back to the injected one.
 */
package club.dalvevan.gorkiybar.usecases

import android.content.Context
import android.widget.Toast
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusGlobal
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.view.activity.MainActivity
import timber.log.Timber
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * Tells the user about a failed request. An answer that says the session is over (401, or 499 for
 * a guest token) logs out instead.
 */
class ErrorHandler @Inject constructor(private val context: Context) {

    /**
     * A 503 (the backend is down for technical works) opens the technical-works screen where the
     * current graph has one, once; any other error is shown as a message.
     */
    fun handleServerError(error: DataSourceError, context: Context? = null) {
        // Null unless the passed context is MainActivity, so without one a 503 is shown as a
        // toast.
        val navController = (context as? MainActivity)?.navController
        if (error.errorCode == HttpURLConnection.HTTP_UNAVAILABLE &&
            navController?.currentDestination?.getAction(R.id.to_fragmentTechWorks) != null) {
            // Skipped when already on techWorksFragment, so repeated 503s do not stack that
            // screen.
            if (navController.currentDestination?.id != R.id.techWorksFragment) navController.navigate(R.id.to_fragmentTechWorks)
        } else {
            showMessage(error.errorMessage, context)
        }
    }

    fun handleAllServerErrors(error: DataSourceError, context: Context? = null) {
        if (error.isSessionError || error.errorCode == Constants.GUEST_TOKEN_ERROR) {
            // Only current RxBusGlobal subscribers get this, and no toast is shown.
            RxBusGlobal.publish(RxEvent.EventLogout(isInactiveToken = true))
        } else {
            handleServerError(error, context)
        }
    }

    fun handleInternalError(throwable: Throwable?, context: Context? = null) {
        Timber.w(throwable)
        showMessage(null, context)
    }

    private fun showMessage(message: String?, context: Context?) {
        val ctx = context ?: this.context
        // A null or blank message falls back to error_default.
        val text = if (message.isNullOrBlank()) ctx.getString(R.string.error_default) else message
        Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show()
    }
}
