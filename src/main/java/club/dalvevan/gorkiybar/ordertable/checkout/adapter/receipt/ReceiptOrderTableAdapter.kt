/*
 * Lists ReceiptUi entries, creating each row holder with the shared ViewFormatHelper so every
 * nested receipt is formatted the same way. ReceiptDiffCallBack decides which rows change when a
 * new list is submitted.
 */
package club.dalvevan.gorkiybar.ordertable.checkout.adapter.receipt

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import club.dalvevan.gorkiybar.models.ordertable.checkout.ReceiptUi
import club.dalvevan.gorkiybar.utils.ViewFormatHelper

class ReceiptOrderTableAdapter(private val formatHelper: ViewFormatHelper) : ListAdapter<ReceiptUi,
        ReceiptOrderTableViewHolder>(ReceiptDiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptOrderTableViewHolder {
        return ReceiptOrderTableViewHolder.create(parent, formatHelper)
    }

    override fun onBindViewHolder(holder: ReceiptOrderTableViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The count follows currentList, the list last applied through submitList.
     */
    override fun getItemCount(): Int = currentList.size
}
