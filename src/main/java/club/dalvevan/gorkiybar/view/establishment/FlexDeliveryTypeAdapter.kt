/*
 * Binds each DeliveryTypesUi of the given list to one row, showing its drawable resource and, when
 * it has one, its label.
 */
package club.dalvevan.gorkiybar.view.establishment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.databinding.ItemDeliveryTypeBinding
import club.dalvevan.gorkiybar.ui.uimodel.DeliveryTypesUi

/**
 * Icons of the service types an establishment offers, laid out by a flexbox manager.
 */
class FlexDeliveryTypeAdapter(private val items: ArrayList<DeliveryTypesUi>) :
    RecyclerView.Adapter<FlexDeliveryTypeAdapter.DeliveryTypeHolder>() {

    class DeliveryTypeHolder(val binding: ItemDeliveryTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryTypeHolder =
        DeliveryTypeHolder(ItemDeliveryTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Holders are reused, so visibility is set both ways on every bind; a null or empty text hides
     * the label and leaves only the icon.
     */
    override fun onBindViewHolder(holder: DeliveryTypeHolder, position: Int) = with(holder.binding) {
        val item = items[position]
        restaurantDeliveryTypeIv.setImageResource(item.img)
        restaurantDeliveryTypeTv.text = item.text
        restaurantDeliveryTypeTv.visibility = if (item.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int = items.size
}
