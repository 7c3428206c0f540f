/*
 * Tells DiffUtil that two Payloads are the same transaction when their ids match, and unchanged
 * when they are equal.
 */
package club.dalvevan.gorkiybar.view.delivery.historyorders.transactions

import androidx.recyclerview.widget.DiffUtil
import club.dalvevan.gorkiybar.models.Payload

class TransactionsDiffCallBack : DiffUtil.ItemCallback<Payload>() {

    override fun areItemsTheSame(oldItem: Payload, newItem: Payload) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Payload, newItem: Payload) = oldItem == newItem
}
