/*
 * Judges each edit by the whole text it would leave, then accepts or drops the inserted text.
 */
package club.dalvevan.gorkiybar.usecases

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets a whole number field hold only values from [min] to [max]. A value below [min] is let through
 * while it is shorter than [max], so it can still be typed digit by digit. An edit that would go above
 * [max] is refused and [onMaxExceeded] runs, e.g. to put the maximum in instead.
 */
class InputFilterMinMax(
    private val min: Int,
    private val max: Int,
    private val onMaxExceeded: () -> Unit
) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // result is the field after the edit: dest "12" plus "5" typed at the end gives "125".
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        if (result.isEmpty()) return null
        val value = result.toLongOrNull() ?: return ""
        return when {
            value > max -> {
                onMaxExceeded()
                ""
            }
            // With min 10 and max 500, "5" passes because it is shorter than three digits, while
            // "005" is refused.
            value < min && result.length >= max.toString().length -> ""
            else -> null
        }
    }
}
