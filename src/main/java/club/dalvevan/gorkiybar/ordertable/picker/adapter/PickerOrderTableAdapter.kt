/*
 * Feeds the order picker's list. Each row is a PickerOrderTableViewHolder made through its create
 * factory and bound with the two click callbacks, which get back that row's PickerOrderTableUi. A
 * new list is diffed through DIFF, so only rows whose data changed are bound again.
 */
package club.dalvevan.gorkiybar.ordertable.picker.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import club.dalvevan.gorkiybar.models.ordertable.picker.PickerOrderTableUi
import club.dalvevan.gorkiybar.utils.ViewFormatHelper

/**
 * The table's orders to pick from; [onReceiptSizeClick] shows more or less of an order's receipt.
 */
class PickerOrderTableAdapter(
    private val formatHelper: ViewFormatHelper,
    private val onReceiptSizeClick: (PickerOrderTableUi) -> Unit,
    private val onChooseClick: (PickerOrderTableUi) -> Unit
) : ListAdapter<PickerOrderTableUi, PickerOrderTableViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerOrderTableViewHolder =
        PickerOrderTableViewHolder.create(parent, formatHelper)

    override fun onBindViewHolder(holder: PickerOrderTableViewHolder, position: Int) {
        holder.bind(getItem(position), onReceiptSizeClick, onChooseClick)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<PickerOrderTableUi>() {
            // A row stays the same order while its orderId matches, even if every other field
            // changed.
            override fun areItemsTheSame(oldItem: PickerOrderTableUi, newItem: PickerOrderTableUi) =
                oldItem.orderId == newItem.orderId

            // Whole-value equality, so a row whose receiptSizeType was changed by copy is bound
            // again, while an unchanged row is left alone.
            override fun areContentsTheSame(oldItem: PickerOrderTableUi, newItem: PickerOrderTableUi) = oldItem == newItem
        }
    }
}
