/*
 * A watcher on each field passes its filtered digits to spread. spread writes them out one per
 * field from that field onward, then reports the code. isUpdating stops the writes made inside
 * spread from starting it again.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews.login

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps one digit in each field of the code: more typed (or pasted) digits move on to the next
 * fields. After each change the listener gets the code so far and whether it is complete.
 */
class AuthCodeTextWatcher(
    private val views: Array<AuthCodeErasableEditText>,
    private val listener: IInputListener
) {

    interface IInputListener {
        fun onInput(code: String, completed: Boolean)
    }

    /**
     * Set while spread writes to the fields, since each write fires the watchers again.
     */
    private var isUpdating = false

    init {
        views.forEachIndexed { index, view ->
            view.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (isUpdating) return
                    spread(index, s?.filter { it.isDigit() }.toString())
                }
            })
        }
    }

    /**
     * Pasting "1234" into the first of four fields puts 1, 2, 3 and 4 into fields 0 to 3. Typing 7
     * after the 5 in field 1 gives "57", so 5 stays and 7 moves to field 2. Digits past the last
     * field are dropped.
     */
    private fun spread(index: Int, digits: String) {
        isUpdating = true
        views[index].setText(digits.take(1))
        digits.drop(1).forEachIndexed { offset, digit ->
            views.getOrNull(index + 1 + offset)?.setText(digit.toString())
        }
        isUpdating = false
        // The cursor goes to each field's end, so the next typed digit lands after the one already
        // there.
        views.forEach { it.setSelection(it.length()) }
        // The code stops at the first empty field: fields "1", "", "3", "4" give "1".
        val code = views.takeWhile { !it.text.isNullOrEmpty() }.joinToString("") { it.text.toString() }
        // Complete only when every field holds a digit.
        listener.onInput(code, code.length == views.size)
    }
}
