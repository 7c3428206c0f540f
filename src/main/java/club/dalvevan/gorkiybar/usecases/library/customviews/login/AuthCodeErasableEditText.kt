/*
 * The background is a two-layer cross-fading TransitionDrawable, built only once setBackgrounds
 * has both drawables. Before that, every background call does nothing. toggleBackground fades
 * between the layers using the configured durations. animateBackground changes the filled layer's
 * alpha for one pulse, only while inactive. stopBackgroundAnimation ends a pulse and restores full
 * alpha, and toggleBackground calls it first, so a pulse never survives a state change.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews.login

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/**
 * One digit of the login code. Its background is the filled (active) or empty (inactive) one;
 * while it waits for input it pulses between the two.
 */
class AuthCodeErasableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Layer 0 is the empty background and layer 1 the filled one.
     */
    private var transition: TransitionDrawable? = null
    private var fadeInDuration = 0
    private var fadeOutDuration = 0
    /**
     * Tracks which layer the transition is showing.
     */
    private var isActive = false
    private var pulse: ValueAnimator? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        gravity = Gravity.CENTER
        isCursorVisible = false
    }

    /**
     * first is the filled background, second the empty one.
     */
    fun setBackgrounds(backgrounds: Pair<Drawable?, Drawable?>) {
        // If either drawable is null, the current background stays unchanged.
        val active = backgrounds.first ?: return
        val inactive = backgrounds.second ?: return
        // The order matters: startTransition fades toward layer 1, the filled background.
        transition = TransitionDrawable(arrayOf(inactive, active)).apply { isCrossFadeEnabled = true }
        background = transition
        // A field already marked active jumps to the filled background at once.
        if (isActive) transition?.startTransition(0)
    }

    fun setFadeInAnimDuration(duration: Int) {
        fadeInDuration = duration
    }

    fun setFadeOutAnimDuration(duration: Int) {
        fadeOutDuration = duration
    }

    /**
     * Shows the filled background when active, else the empty one.
     */
    fun toggleBackground(active: Boolean) {
        // Repeated calls with the same state do not restart the fade.
        if (active == isActive) return
        // Ends any pulse and restores full alpha before the transition runs.
        stopBackgroundAnimation()
        isActive = active
        // Without backgrounds, only the flag changes.
        if (active) transition?.startTransition(fadeInDuration) else transition?.reverseTransition(fadeOutDuration)
    }

    /**
     * One pulse of an empty field: to the filled background and back.
     */
    fun animateBackground() {
        if (isActive) return
        val transition = transition ?: return
        pulse?.cancel()
        // Takes the filled layer's alpha from 0 to 255 and back over fadeIn plus fadeOut ms, e.g.
        // 200 + 300 gives 500 ms; a running pulse is cancelled first.
        pulse = ValueAnimator.ofInt(0, 255, 0).apply {
            duration = (fadeInDuration + fadeOutDuration).toLong()
            addUpdateListener { transition.getDrawable(1).alpha = it.animatedValue as Int }
            start()
        }
    }

    fun stopBackgroundAnimation() {
        pulse?.cancel()
        pulse = null
        // A cancelled pulse can leave the layer half transparent, so alpha is put back to full.
        transition?.getDrawable(1)?.alpha = 255
    }
}
