package club.dalvevan.gorkiybar.usecases

import android.content.Context
import android.widget.Toast
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusGlobal
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import timber.log.Timber
import javax.inject.Inject

/**
 * Tells the user about a failed request. An answer that says the session is over (401, or 499 for
 * a guest token) logs out instead.
 */
class ErrorHandler @Inject constructor(private val context: Context) {

    fun handleServerError(error: DataSourceError, context: Context? = null) {
        showMessage(error.errorMessage, context)
    }

    fun handleAllServerErrors(error: DataSourceError, context: Context? = null) {
        if (error.isSessionError || error.errorCode == Constants.GUEST_TOKEN_ERROR) {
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
        val text = if (message.isNullOrBlank()) ctx.getString(R.string.error_default) else message
        Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show()
    }
}
