package club.dalvevan.gorkiybar.usecases.library.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A value of the user's data shown as text, set from a picker rather than typed.
 */
class DirtyDataTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
