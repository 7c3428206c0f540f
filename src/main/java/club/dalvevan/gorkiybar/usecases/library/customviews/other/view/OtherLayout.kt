/*
 * Stacks OtherItemView rows vertically and indexes them by FieldType, so callers can later reach a
 * row through getItemView to set its amount or switch.
 */
package club.dalvevan.gorkiybar.usecases.library.customviews.other.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import club.dalvevan.gorkiybar.usecases.library.customviews.other.FieldType

/**
 * The profile's list of rows, one per [OtherItemData].
 */
class OtherLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val itemViews = LinkedHashMap<FieldType, OtherItemView>()

    init {
        orientation = VERTICAL
    }

    /**
     * Replaces the rows; called again with the same data, it keeps them as they are.
     */
    fun setInitData(data: ArrayList<OtherItemData>) {
        // Only the order of types is compared: the same types with new titles or callbacks keep
        // the rows bound to the old data.
        if (itemViews.keys.toList() == data.map { it.type }) return
        removeAllViews()
        itemViews.clear()
        data.forEach { item ->
            val view = OtherItemView(context).apply { setData(item) }
            itemViews[item.type] = view
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Null for a type that was not in the last data.
     */
    fun getItemView(type: FieldType): OtherItemView? = itemViews[type]
}
