/*
 * Each receipt row holds a nested RecyclerView of that receipt's lines. On every bind, a new
 * ReceiptChildOrderTableAdapter is built with the formatHelper passed down from the parent adapter
 * and given receipt.receiptList, so lines from an earlier receipt never carry over to a recycled
 * row.
 */
package club.dalvevan.gorkiybar.ordertable.checkout.adapter.receipt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.databinding.ItemReceiptBinding
import club.dalvevan.gorkiybar.models.ordertable.checkout.ReceiptUi
import club.dalvevan.gorkiybar.ordertable.checkout.adapter.receipt.child.ReceiptChildOrderTableAdapter
import club.dalvevan.gorkiybar.utils.ViewFormatHelper

class ReceiptOrderTableViewHolder(
    private val binding: ItemReceiptBinding,
    private val formatHelper: ViewFormatHelper
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(receipt: ReceiptUi) {
        binding.receiptDishRv.adapter =
            ReceiptChildOrderTableAdapter(formatHelper).apply {
                submitList(receipt.receiptList)
            }
    }

    companion object {
        /**
         * formatHelper comes from ReceiptOrderTableAdapter and is kept for every later bind of
         * this holder.
         */
        fun create(parent: ViewGroup, formatHelper: ViewFormatHelper): ReceiptOrderTableViewHolder {
            val binding = ItemReceiptBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ReceiptOrderTableViewHolder(binding, formatHelper)
        }
    }
}
