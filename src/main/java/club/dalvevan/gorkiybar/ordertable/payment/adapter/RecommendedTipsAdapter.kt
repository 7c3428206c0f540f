/*
 * Lists the recommended tips, each row showing a percent and an amount that the caller has already
 * formatted, and reports the tapped item through onTipClick. Lists come through submitList and are
 * diffed by percent.
 */
package club.dalvevan.gorkiybar.ordertable.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemRecommendedTilsBinding
import club.dalvevan.gorkiybar.models.ordertable.tips.RecommendedTipsUi
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener

/**
 * The recommended tips, a share of the order each; a click picks one.
 */
class RecommendedTipsAdapter(private val onTipClick: (RecommendedTipsUi) -> Unit) :
    ListAdapter<RecommendedTipsUi, RecommendedTipsAdapter.RecommendedTipsViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedTipsViewHolder =
        RecommendedTipsViewHolder(ItemRecommendedTilsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecommendedTipsViewHolder, position: Int) {
        holder.bind(getItem(position), onTipClick)
    }

    class RecommendedTipsViewHolder(private val binding: ItemRecommendedTilsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RecommendedTipsUi, onTipClick: (RecommendedTipsUi) -> Unit) {
            // The percent is put into the tips_percent string, and the amount is shown as given.
            binding.tvTipsPercent.text = binding.root.context.getString(R.string.tips_percent, item.tipPercent)
            binding.tvTipsValue.text = item.tipValue
            // The click passes the whole item, and the host uses its percent to work out the
            // amount it sends.
            binding.root.setOnOneClickListener { onTipClick(item) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<RecommendedTipsUi>() {
            // One row per percent, so a new amount for the same percent rebinds that row instead
            // of replacing it.
            override fun areItemsTheSame(oldItem: RecommendedTipsUi, newItem: RecommendedTipsUi) =
                oldItem.tipPercent == newItem.tipPercent

            override fun areContentsTheSame(oldItem: RecommendedTipsUi, newItem: RecommendedTipsUi) = oldItem == newItem
        }
    }
}
