package club.dalvevan.gorkiybar.usecases

import android.content.Context
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import javax.inject.Inject

/**
 * Transitions of shared elements between screens.
 */
class TransitionHelper @Inject constructor(private val context: Context) {

    /** Moves a shared element from its place on one screen to its place on the next. */
    val moveTransition: Transition?
        get() = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
}
