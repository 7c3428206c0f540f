/*
 * Builds its child views in code, so it needs no layout file. The field takes the remaining width
 * and a square clear button sits at the end. The button is hidden while the field is empty.
 * Tapping it empties the field, which hides the button again. Outside code follows the text by
 * attaching its own watcher.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import club.dalvevan.gorkiybar.R

/**
 * A search field with a button that clears it.
 */
class SearchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val searchField = AppCompatEditText(context)
    private val clearButton = AppCompatImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.text_field_background)
        // 8 dp in pixels; it also sets the clear button's size below.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        searchField.inputType = InputType.TYPE_CLASS_TEXT
        // Removes the field's own background so only the layout's rounded background shows.
        searchField.background = null
        searchField.setTextColor(ContextCompat.getColor(context, R.color.text))
        clearButton.setImageResource(R.drawable.ic_toolbar_close)
        // Hidden at start because the field begins empty.
        clearButton.visibility = View.GONE
        // Emptying the field also triggers every attached watcher, so outside listeners see the
        // cleared query too.
        clearButton.setOnClickListener { searchField.text = null }
        searchField.doAfterTextChanged { clearButton.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
        // Zero width with weight 1 lets the field fill whatever the button leaves.
        addView(searchField, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // A square of three times the padding, i.e. 24 dp.
        addView(clearButton, LayoutParams(padding * 3, padding * 3))
    }

    /**
     * Adds a watcher next to the internal one. Each call adds another and none are removed here.
     */
    fun attachTextWather(textWatcher: TextWatcher) {
        searchField.addTextChangedListener(textWatcher)
    }
}
