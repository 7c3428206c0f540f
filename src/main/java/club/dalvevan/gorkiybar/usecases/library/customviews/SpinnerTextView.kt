package club.dalvevan.gorkiybar.usecases.library.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A value of the user's data chosen from a list, shown as text.
 */
class SpinnerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
