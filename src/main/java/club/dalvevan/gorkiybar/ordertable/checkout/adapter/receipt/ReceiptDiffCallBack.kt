/*
 * Compares receipts for a list adapter's diffing: a receipt keeps its identity by order id, and
 * its row is rebound when anything else in it differs.
 */
package club.dalvevan.gorkiybar.ordertable.checkout.adapter.receipt

import androidx.recyclerview.widget.DiffUtil
import club.dalvevan.gorkiybar.models.ordertable.checkout.ReceiptUi

class ReceiptDiffCallBack : DiffUtil.ItemCallback<ReceiptUi>() {

    override fun areItemsTheSame(oldItem: ReceiptUi, newItem: ReceiptUi): Boolean =
        oldItem.orderId == newItem.orderId

    override fun areContentsTheSame(oldItem: ReceiptUi, newItem: ReceiptUi): Boolean = oldItem == newItem
}
