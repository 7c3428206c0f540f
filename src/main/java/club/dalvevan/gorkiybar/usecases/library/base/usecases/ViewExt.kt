/*
 * Small view helpers: a click listener that drops rapid repeat taps, and a choice between guest
 * and signed-in actions.
 */
package club.dalvevan.gorkiybar.usecases.library.base.usecases

import android.os.SystemClock
import android.view.View

private const val ONE_CLICK_INTERVAL_MS = 600L

/**
 * Like setOnClickListener, but taps closer together than [ONE_CLICK_INTERVAL_MS] count once.
 */
fun View.setOnOneClickListener(action: (View) -> Unit) {
    // Each call keeps its own lastClickTime. Taps at 1000 and 1400 ms run once; a tap at 1700 runs
    // again, as dropped taps leave the time unchanged.
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < ONE_CLICK_INTERVAL_MS) return@setOnClickListener
        lastClickTime = now
        action(view)
    }
}

/**
 * Runs [action] for a signed-in user; a guest gets [guestAction] instead.
 */
fun guestDependentFun(isGuest: Boolean, guestAction: () -> Unit, action: () -> Unit) {
    if (isGuest) guestAction() else action()
}
