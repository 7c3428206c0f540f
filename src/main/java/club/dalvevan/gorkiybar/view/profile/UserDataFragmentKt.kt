/*
 * Stops an EditText from accepting a leading space. It installs an InputFilter that drops a
 * whitespace character found at index 0 of the inserted text. With onlyFirst, a TextWatcher keeps
 * that filter only while the field is empty, and a focus listener trims both ends when focus
 * leaves.
 */
@file:JvmName("UserDataFragmentKt")

package club.dalvevan.gorkiybar.view.profile

import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

fun EditText.setTrimWhiteSpaceFilter(onlyFirst: Boolean = true) {
    val spaceFilters = arrayOf(object : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Returns null to accept the input unchanged, or the input without its index-0 space;
            // e.g. typing one space into an empty field gives source " ", start 0, end 1, so an
            // empty result replaces it and nothing is inserted.
            var isSuccess = true
            val append = StringBuilder(end - start)
            for (i in start until end) {
                val charAt = source[i]
                // Only the character at source index 0 is checked, so later spaces in the same
                // input pass through.
                if (i == 0 && isCharNotAllowed(charAt)) {
                    isSuccess = false
                } else {
                    append.append(charAt)
                }
            }
            return when {
                isSuccess -> {
                    null
                }
                source is Spanned -> {
                    val spannableString = SpannableString(append)
                    TextUtils.copySpansFrom(
                        source,
                        start,
                        append.length,
                        null,
                        spannableString,
                        0
                    )
                    spannableString
                }
                else -> {
                    append
                }
            }

        }

        private fun isCharNotAllowed(c: Char): Boolean {
            return Character.isSpaceChar(c)
        }
    })
    // Assigning filters replaces every filter already on the field, and removeFilters leaves the
    // field with none.
    val setFilters: () -> Unit = { this.filters = spaceFilters }
    val removeFilters: () -> Unit = { this.filters = arrayOf() }

    setFilters()

    if (onlyFirst) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s == null)
                    return
                if (s.isEmpty())
                    setFilters()
                else
                    removeFilters()
            }
        })

        setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus)
                (v as EditText).setText(v.text.trim())
        }
    }

}
