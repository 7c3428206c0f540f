/*
 * Compares an old and a new address list for DiffUtil, so the list can update only the rows that
 * changed.
 */
package club.dalvevan.gorkiybar.view.delivery.map

import androidx.recyclerview.widget.DiffUtil

import club.dalvevan.gorkiybar.models.AddressObject

/**
 * Addresses are the same row when their two text lines match; contents compare the whole address.
 */
class SearchDiffUtilCallback(
    private val oldList: List<AddressObject>,
    private val newList: List<AddressObject>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // An address that keeps both text lines but changes other fields counts as a changed row,
        // not as one removal plus one insertion.
        return old.mainAddress == new.mainAddress && old.secondaryAddress == new.secondaryAddress
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
