/*
 * Shows the dish lines of one receipt, each as a quantity, a title and a price formatted by the
 * shared ViewFormatHelper. Lists come in through submitList, and ListAdapter diffs them with DIFF,
 * so only changed rows are rebound.
 */
package club.dalvevan.gorkiybar.ordertable.checkout.adapter.receipt.child

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.databinding.ItemReceiptChildBinding
import club.dalvevan.gorkiybar.models.ordertable.checkout.ReceiptItemUi
import club.dalvevan.gorkiybar.utils.ViewFormatHelper

/**
 * The dishes of a receipt: how many, what, and what they cost together.
 */
class ReceiptChildOrderTableAdapter(private val formatHelper: ViewFormatHelper) :
    ListAdapter<ReceiptItemUi, ReceiptChildOrderTableAdapter.ReceiptChildViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptChildViewHolder =
        ReceiptChildViewHolder(ItemReceiptChildBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ReceiptChildViewHolder, position: Int) {
        holder.bind(getItem(position), formatHelper)
    }

    class ReceiptChildViewHolder(private val binding: ItemReceiptChildBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReceiptItemUi, formatHelper: ViewFormatHelper) {
            // The count reads like "2 ×", followed by the title and the price.
            binding.tvDishCount.text = "${item.quantity} ×"
            binding.tvDishName.text = item.title
            binding.tvDishPrice.text = formatHelper.formatPrice(item.price)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ReceiptItemUi>() {
            // Dishes are matched by title, so two lines with the same title count as one item for
            // moves and animations; the row is rebound when its quantity or price differs.
            override fun areItemsTheSame(oldItem: ReceiptItemUi, newItem: ReceiptItemUi) = oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: ReceiptItemUi, newItem: ReceiptItemUi) = oldItem == newItem
        }
    }
}
