package club.dalvevan.gorkiybar.usecases.library.customviews.other.view

import android.view.View
import club.dalvevan.gorkiybar.usecases.library.customviews.other.FieldType

/**
 * One profile row: a tap runs onClick; a row with onSwitchChanged shows a switch instead.
 */
data class OtherItemData(
    val type: FieldType,
    val title: String,
    val iconRes: Int,
    val onClick: ((View) -> Unit)? = null,
    val onSwitchChanged: ((Boolean) -> Unit)? = null
)
