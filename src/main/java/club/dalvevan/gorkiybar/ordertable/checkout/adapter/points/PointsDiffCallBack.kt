/*
 * Compares bonus rows for a list adapter's diffing, so a changed bonus rebinds the single bonus
 * row in place.
 */
package club.dalvevan.gorkiybar.ordertable.checkout.adapter.points

import androidx.recyclerview.widget.DiffUtil
import club.dalvevan.gorkiybar.view.delivery.checkout.Bonus

/**
 * The bonus row is one per checkout, so any two rows are the same item.
 */
class PointsDiffCallBack : DiffUtil.ItemCallback<Bonus>() {

    override fun areItemsTheSame(oldItem: Bonus, newItem: Bonus): Boolean = true

    override fun areContentsTheSame(oldItem: Bonus, newItem: Bonus): Boolean = oldItem == newItem
}
