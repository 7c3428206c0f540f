/*
 * Sets a key listener on each code field at construction; it handles backspace only and otherwise
 * lets normal editing happen.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews.login

import android.view.KeyEvent

/**
 * Backspace in an empty field erases the digit before it; onErased gets how many digits are left.
 */
class AuthCodeKeyWatcher(
    private val views: Array<AuthCodeErasableEditText>,
    private val onErased: (Int) -> Unit
) {

    init {
        views.forEachIndexed { index, view ->
            view.setOnKeyListener { _, keyCode, event ->
                if (keyCode != KeyEvent.KEYCODE_DEL || event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
                // A filled field deletes its own digit as usual; the first field has none before
                // it.
                if (!view.text.isNullOrEmpty() || index == 0) return@setOnKeyListener false
                views[index - 1].setText(null)
                onErased(index - 1)
                // Consuming the key stops the empty field from handling it too.
                true
            }
        }
    }
}
