/*
 * Renders a paged list of Payload transactions in a RecyclerView, with one row layout for the
 * whole list chosen from loyaltyHelper.isDiscount. getItemViewType reports an enum ordinal, and
 * onCreateViewHolder inflates the matching binding and holder. onBindViewHolder then dispatches on
 * the holder's class, so each holder fills its own views through the shared formatHelper. Null
 * items from paging are skipped by both bind methods, which leaves a row's earlier content in
 * place.
 */
package club.dalvevan.gorkiybar.view.delivery.historyorders.transactions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemTransactionBonusHistoryBinding
import club.dalvevan.gorkiybar.databinding.ItemTransactionDiscountHistoryBinding
import club.dalvevan.gorkiybar.models.Payload
import club.dalvevan.gorkiybar.usecases.library.base.util.formatWithMinusSign
import club.dalvevan.gorkiybar.usecases.library.base.util.formatWithSign
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.utils.loyalty.LoyaltyHelper

class TransactionsAdapter constructor(
    val isWithoutLoyalty: Boolean,
    val formatHelper: ViewFormatHelper,
    val loyaltyHelper: LoyaltyHelper
) : PagingDataAdapter<Payload, RecyclerView.ViewHolder>(TransactionsDiffCallBack()) {

    /**
     * The ordinals are the Int view types passed from getItemViewType to onCreateViewHolder, so
     * reordering the constants changes the values on both sides at once.
     */
    enum class ViewType { EstabOrder, DiscountOrder }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the DiscountOrder ordinal falls through to the bonus layout and
        // TransactionHolder.
        return if (viewType == ViewType.DiscountOrder.ordinal) {
            val binding = ItemTransactionDiscountHistoryBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            OrderDiscountHolder(binding)
        } else {
            val binding = ItemTransactionBonusHistoryBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            TransactionHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by holder class rather than by view type, so a holder of any other class
        // is left unbound.
        when (holder) {
            is TransactionHolder -> holder.bind(getItem(position))
            is OrderDiscountHolder -> holder.bind(getItem(position))
        }
    }

    /**
     * The type depends only on loyaltyHelper.isDiscount, not on the item, so every row in the
     * list uses the same layout; changing the loyalty mode needs a full rebind to swap holders.
     */
    override fun getItemViewType(position: Int): Int {
        return when (loyaltyHelper.isDiscount) {
            false -> ViewType.EstabOrder.ordinal
            true -> ViewType.DiscountOrder.ordinal
        }
    }


    inner class OrderDiscountHolder constructor(
        private val binding: ItemTransactionDiscountHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(value: Payload?) {
            // Paging can supply null placeholders, and returning early keeps whatever a recycled
            // holder last showed.
            if (value == null) return
            // A missing restaurant, description or title falls back to the unowned string
            // resource.
            binding.restaurantDiscountTransaction.text = value.restaurant?.description?.title
                ?: binding.root.context.getString(R.string.unowned)
            binding.dateDiscountTransaction.text = formatHelper.formatDate(value.date)
            binding.sumDiscountTransaction.text = formatHelper.formatPrice(value.sum)
            binding.discountTransaction.text = formatHelper.formatDiscountPrice(value.points?.discount)
        }

    }

    inner class TransactionHolder constructor(
        private val binding: ItemTransactionBonusHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(value: Payload?) {
            if (value == null) return
            // Missing points count as 0.0, so the formatting and color choices below always get a
            // number; for example, accrual 0.0 keeps the text color, while 15.0 switches it to
            // colorSuccess.
            val accrued = value.points?.accrual ?: 0.0
            val spent = value.points?.spent ?: 0.0
            binding.restaurantBonusTransaction.text = value.restaurant?.description?.title
                ?: binding.root.context.getString(R.string.unowned)
            binding.dateBonusTransaction.text = formatHelper.formatDate(value.date)
            binding.sumBonusTransaction.text = formatHelper.formatPrice(value.sum)
            binding.accruedBonusTransaction.text = accrued.formatWithSign()
            binding.spentBonusTransaction.text = spent.formatWithMinusSign()
            binding.accruedBonusTransaction.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (accrued > 0) R.color.colorSuccess else R.color.text
                )
            )
            binding.spentBonusTransaction.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (spent > 0) R.color.colorError else R.color.text
                )
            )
            // The accrued and spent amounts and their titles are hidden together when
            // isWithoutLoyalty is true, while the restaurant, date and sum stay visible.
            binding.spentBonusTransaction.isVisible = !isWithoutLoyalty
            binding.spentTitleBonusTransaction.isVisible = !isWithoutLoyalty
            binding.accruedBonusTransaction.isVisible = !isWithoutLoyalty
            binding.accruedTitleBonusTransaction.isVisible = isWithoutLoyalty.not()
        }
    }
}
