/*
 * Lays out a minus button, a number and a plus button in a row. current holds the quantity and
 * never drops below 0. The minus button is disabled whenever it is 0. Only taps call the listener;
 * setCurrentNumber updates the view silently, so it can show outside data without an echo.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews.incrdecrview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import club.dalvevan.gorkiybar.R

/**
 * A quantity with minus and plus buttons. Each tap reports the new quantity; minus may take it to
 * 0, which the listener reads as removal.
 */
class IncrDecrView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IIncrDecrView {

    /**
     * The label is the minus sign character, not a hyphen.
     */
    private val decrease = button("−")
    private val number = AppCompatTextView(context)
    private val increase = button("+")
    private var current = 0
    /**
     * A no-op default, so taps before a listener is set do nothing.
     */
    private var listener: (Int) -> Unit = {}

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        number.gravity = Gravity.CENTER
        number.minEms = 2
        number.setTextColor(ContextCompat.getColor(context, R.color.text))
        addView(decrease)
        addView(number)
        addView(increase)
        decrease.setOnClickListener { change(current - 1) }
        increase.setOnClickListener { change(current + 1) }
        // Starts at 0 with minus disabled.
        setCurrentNumber(0)
    }

    override fun setCurrentNumber(number: Int) {
        // Negative input shows as 0, e.g. setCurrentNumber(-3) displays "0".
        current = number.coerceAtLeast(0)
        this.number.text = current.toString()
        // At 0 minus is disabled, so taps cannot go below it.
        decrease.isEnabled = current > 0
    }

    override fun setOnNumberChangedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * The listener gets the clamped value, which can differ from the number requested.
     */
    private fun change(number: Int) {
        setCurrentNumber(number)
        listener(current)
    }

    private fun button(sign: String) = AppCompatTextView(context).apply {
        text = sign
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        setTextColor(ContextCompat.getColor(context, R.color.accent))
        // 8 dp of side padding on each button.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }
}
