/*
 * Draws one order of the picker: who it belongs to, the order number with its guest count, the
 * dishes in a nested receipt list, a short/full toggle, the sum and a choose button. bind reads
 * everything from the PickerOrderTableUi and only forwards clicks. The short/full state lives in
 * the item's receiptSizeType, so the holder keeps no state between binds.
 */
package club.dalvevan.gorkiybar.ordertable.picker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemPickerOrderTableBinding
import club.dalvevan.gorkiybar.models.ordertable.picker.PickerOrderTableUi
import club.dalvevan.gorkiybar.ordertable.checkout.adapter.receipt.child.ReceiptChildOrderTableAdapter
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.utils.ViewFormatHelper

class PickerOrderTableViewHolder(
    private val binding: ItemPickerOrderTableBinding,
    private val formatHelper: ViewFormatHelper
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: PickerOrderTableUi,
        onReceiptSizeClick: (PickerOrderTableUi) -> Unit,
        onChooseClick: (PickerOrderTableUi) -> Unit
    ) {
        val context = binding.root.context
        // An order without a client shows the guest label. Otherwise name and surname are joined
        // and trimmed, so an empty surname leaves no trailing space.
        binding.tvPickerClient.text = if (item.isGuestReceipt) {
            context.getString(R.string.picker_order_table_guest)
        } else {
            "${item.userName} ${item.userSurname}".trim()
        }
        binding.tvPickerGuests.text = context.getString(R.string.picker_order_table_guests, item.orderId, item.guestCount)
        // A new child adapter is made on every bind. In SHORT mode only the first
        // SHORT_RECEIPT_SIZE dishes are submitted, for example 3 of 5.
        binding.pickerReceiptRv.adapter = ReceiptChildOrderTableAdapter(formatHelper).apply {
            submitList(if (item.receiptSizeType == ReceiptSizeType.FULL) item.receiptList else item.receiptList.take(SHORT_RECEIPT_SIZE))
        }
        // The toggle appears only when there is something to hide. With 3 dishes or fewer, both
        // modes show the same list.
        binding.tvPickerReceiptSize.isVisible = item.receiptList.size > SHORT_RECEIPT_SIZE
        // The label names the other mode. A full receipt offers to shrink, and a short one offers
        // to expand and gives the dish count, for example 5.
        binding.tvPickerReceiptSize.text = if (item.receiptSizeType == ReceiptSizeType.FULL) {
            context.getString(R.string.picker_order_table_receipt_short)
        } else {
            context.getString(R.string.picker_order_table_receipt_full, item.receiptList.size)
        }
        binding.tvPickerReceiptSize.setOnClickListener { onReceiptSizeClick(item) }
        binding.tvPickerSum.text = context.getString(R.string.picker_order_table_sum, formatHelper.formatPrice(item.orderSum))
        binding.btnPickerChoose.setOnOneClickListener { onChooseClick(item) }
    }

    companion object {
        /**
         * The number of dishes shown in SHORT mode, and also the count above which the toggle
         * appears.
         */
        private const val SHORT_RECEIPT_SIZE = 3

        fun create(parent: ViewGroup, formatHelper: ViewFormatHelper): PickerOrderTableViewHolder {
            // attachToParent is false because the RecyclerView adds the row itself.
            val binding = ItemPickerOrderTableBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PickerOrderTableViewHolder(binding, formatHelper)
        }
    }
}
