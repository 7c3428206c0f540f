/*
 * Builds one settings-style row in code: an icon, a title that takes the spare width, then a value
 * text and a switch that both start hidden. setData binds the icon, title and callbacks, and
 * setAmount or setBonusAmount fill the value text through showValue. changeSwitchState sets the
 * switch from outside. The reportSwitch flag is shared between the switch listener and
 * changeSwitchState, and it decides whether a change reaches the caller.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews.other.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import club.dalvevan.gorkiybar.R

/**
 * A row of [OtherLayout]: icon, title and, on the right, a count, a bonus amount or a switch.
 */
class OtherItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val icon = AppCompatImageView(context)
    private val title = AppCompatTextView(context)
    private val value = AppCompatTextView(context)
    private val switch = SwitchCompat(context)
    /**
     * While false, switch changes are not passed to onSwitchChanged; only changeSwitchState turns
     * it off, and only for one assignment.
     */
    private var reportSwitch = true

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = dp(16)
        setPadding(padding, dp(12), padding, dp(12))
        title.setTextColor(ContextCompat.getColor(context, R.color.text))
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        value.setTextColor(ContextCompat.getColor(context, R.color.accent))
        value.visibility = View.GONE
        switch.visibility = View.GONE
        addView(icon, LayoutParams(dp(24), dp(24)).apply { marginEnd = padding })
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(value, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(switch, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: OtherItemData) {
        icon.setImageResource(data.iconRes)
        title.text = data.title
        switch.visibility = if (data.onSwitchChanged != null) View.VISIBLE else View.GONE
        // Replaced on every setData call, so only the latest data's callback is ever called.
        switch.setOnCheckedChangeListener { _, isChecked ->
            if (reportSwitch) data.onSwitchChanged?.invoke(isChecked)
        }
        // A row with a switch toggles it on tap; the toggle goes through the listener above, so it
        // is reported like a direct tap on the switch.
        setOnClickListener { view ->
            if (data.onSwitchChanged != null) switch.toggle() else data.onClick?.invoke(view)
        }
    }

    /**
     * The count of unread items; nothing is shown for none.
     */
    fun setAmount(amount: Int?) {
        // Zero, negative and null all hide the value, e.g. 3 shows "3" but 0 shows nothing.
        showValue(amount?.takeIf { it > 0 }?.toString())
    }

    /**
     * The points a friend's sign-up brings; nothing is shown without an amount.
     */
    fun setBonusAmount(amount: Int?) {
        showValue(amount?.let { context.getString(R.string.other_referral_bonus, it) })
    }

    /**
     * Moves the switch without reporting it as the user's change.
     */
    fun changeSwitchState(isChecked: Boolean) {
        reportSwitch = false
        switch.isChecked = isChecked
        reportSwitch = true
    }

    private fun showValue(text: String?) {
        value.text = text
        value.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
}
