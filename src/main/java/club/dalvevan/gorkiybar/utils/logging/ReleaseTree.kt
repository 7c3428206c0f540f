/*
 * Writes through Log.println, with a fixed tag when none is given.
 */
package club.dalvevan.gorkiybar.utils.logging

import android.util.Log
import timber.log.Timber

/**
 * Logging of a release build: only warnings and errors reach the system log.
 */
class ReleaseTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // t is not printed here; Timber has already appended its stack trace to message.
        Log.println(priority, tag ?: DEFAULT_TAG, message)
    }

    private companion object {
        const val DEFAULT_TAG = "GorkiyBar"
    }
}
