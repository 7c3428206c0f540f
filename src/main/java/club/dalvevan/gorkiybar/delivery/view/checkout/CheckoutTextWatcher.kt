/*
 * Watches a fixed set of text fields and, after any edit, passes the new text to a listener along
 * with a field chosen by focus. The watcher registers itself on every field in its initializer, so
 * constructing it is all the wiring needed. Nothing is reported when the chosen field is empty.
 */
package club.dalvevan.gorkiybar.delivery.view.checkout

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class CheckoutTextWatcher(private val views: Array<EditText>, private val inputListener: IInputListener) : TextWatcher {

    init {
        for (view in views) view.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val focusedViewPosition = getFocusedViewPosition()
        val value = s.toString()
        // Report the focused field if it has text; when no field past the first has focus, fall back to the first field
        if (focusedViewPosition > 0 && !views[focusedViewPosition].text.isEmpty()) {
            inputListener.onInput(value, views[focusedViewPosition])
        } else if (focusedViewPosition <= 0 && views[0].text.isNotEmpty()) {
            inputListener.onInput(value, views[0])
        }
    }

    /**
     * Returns the index of the focused field, taking the last one in array order if several report
     * focus, or -1 when none is focused.
     */
    private fun getFocusedViewPosition(): Int {
        var result = -1
        for (i in views.indices) {
            if (views[i].isFocused) {
                result = i
            }
        }
        return result
    }

    interface IInputListener{
        fun onInput(text: String, view: EditText)
    }
}
