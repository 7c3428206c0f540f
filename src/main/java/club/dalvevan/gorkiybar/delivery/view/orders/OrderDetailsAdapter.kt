/*
 * Shows the products of one order as a list, one row per product with its title, quantity,
 * formatted price and an optional modifications line. The adapter inflates a fresh binding per
 * holder and fills it from the list on each bind. Reassigning items only shows up after the
 * adapter is notified of the change.
 */
package club.dalvevan.gorkiybar.delivery.view.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.databinding.OrderDetailsItemBinding
import club.dalvevan.gorkiybar.models.OrderHistoryProductObject
import club.dalvevan.gorkiybar.utils.ViewFormatHelper

class OrderDetailsAdapter(
  val appContext: Context,
  val formatHelper: ViewFormatHelper,
  var items: List<OrderHistoryProductObject>
) : RecyclerView.Adapter<OrderDetailsAdapter.OrderDetailsVH>() {
  
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderDetailsVH {
    val binding = OrderDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return OrderDetailsVH(binding)
  }
  
  override fun getItemCount(): Int = items.size
  
  override fun onBindViewHolder(holder: OrderDetailsVH, position: Int) {
    holder.bind(items[position])
  }
  
  inner class OrderDetailsVH(private val binding: OrderDetailsItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: OrderHistoryProductObject) {
      binding.orderDetailsItemTvItem.text = item.product.description.title
      binding.orderHistoryItemTvAmount.text = "x ${item.quantity}"
      binding.orderHistoryItemTvSum.text = formatHelper.formatPrice(item.price)
      // The modifications text is set first and then reused to pick visibility, so a null or empty
      // value hides the line and leaves no blank gap. Holders are recycled, so visibility is set
      // again on every bind, in both directions.
      item.modificationsString.also { binding.orderHistoryItemModifications.text = it }.also {
        binding.orderHistoryItemModifications.visibility = if (!it.isNullOrEmpty()) View.VISIBLE else View.GONE
      }
    }
  }
}
