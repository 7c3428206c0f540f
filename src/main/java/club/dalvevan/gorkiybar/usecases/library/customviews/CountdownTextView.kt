/*
 * A text view whose setText overload takes a label and a count of seconds, so the caller can
 * redraw it on every tick.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.inSpans

/**
 * A text followed by the seconds left, e.g. "Send the code again 0:29", the time in its own
 * colour.
 */
class CountdownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * The seconds become minutes and zero-padded seconds: 29 gives "0:29", 125 gives "2:05" and
     * 3600 gives "60:00". Only that part gets the colour span, and one space separates it from the
     * label.
     */
    fun setText(text: String, secondsLeft: Long, @ColorInt timeColor: Int) {
        this.text = SpannableStringBuilder(text).append(' ')
            .inSpans(ForegroundColorSpan(timeColor)) { append("%d:%02d".format(secondsLeft / 60, secondsLeft % 60)) }
    }
}
