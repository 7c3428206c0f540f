/*
 * Subclasses bind rows from list by position; setItems replaces the whole list and the distance
 * flag together and rebinds every row.
 */
package club.dalvevan.gorkiybar.view.establishment

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

/**
 * Base of the establishment lists: holds the items and whether their distances are known.
 */
abstract class EstablishmentsAdapter<VH : RecyclerView.ViewHolder>(
    var distanceAvailable: Boolean
) : RecyclerView.Adapter<VH>() {

    val list = arrayListOf<EstablishmentDeliveryObject>()

    override fun getItemCount(): Int = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<EstablishmentDeliveryObject>, distanceAvailable: Boolean = this.distanceAvailable) {
        this.distanceAvailable = distanceAvailable
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }
}
