/*
 * Reports text edits from a group of EditText fields to one listener, passing the new text and a
 * view chosen by focus. The constructor attaches this watcher to every view, so callers only build
 * it; the before and on change callbacks are left empty.
 */
package club.dalvevan.gorkiybar.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class UserDataTextWatcher(private val views: Array<EditText>, private val inputListener: IInputListener) : TextWatcher {

    init {
        views.forEach { viewItem -> viewItem.addTextChangedListener(this) }
    }

    interface IInputListener {
        fun onInput(text: String, view: EditText)
    }

    override fun afterTextChanged(s: Editable?) {
        // Gets the index of the last focused view, or -1 if none has focus. Both -1 and 0 fall
        // back to views[0], so views must not be empty.
        val focusedView = getFocusedViewPosition()
        inputListener.onInput(s.toString(),if(focusedView > 0) views[focusedView] else views[0])
    }

    private fun getFocusedViewPosition(): Int {
        var focusedViewIndex = -1
        for (i in views.indices) {
            if (views[i].isFocused) {
                focusedViewIndex = i
            }
        }
        return focusedViewIndex
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
