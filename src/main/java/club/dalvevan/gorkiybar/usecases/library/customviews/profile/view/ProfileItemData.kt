package club.dalvevan.gorkiybar.usecases.library.customviews.profile.view

import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/**
 * One field of the profile form. key tells the fields apart; validator judges the entered text;
 * onStart runs when a NOT_TEXT field is tapped, with its text field.
 */
data class ProfileItemData(
    val type: ProfileItemMode,
    val key: Int,
    val hint: String,
    val content: String?,
    val validator: (String?) -> Boolean,
    val backgroundColor: Int,
    val errorColor: Int,
    val tvHint: String,
    val onStart: ((AppCompatEditText?) -> Unit)? = null,
    val drawableRes: Int? = null,
    val onDrawableClicked: ((View) -> Unit)? = null,
    val focusable: Boolean = true,
    val spinnerValues: Array<String> = emptyArray()
)
