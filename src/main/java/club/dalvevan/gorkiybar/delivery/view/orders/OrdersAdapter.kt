/*
 * Shows a mixed order history in which each OrderItem picks one of three row layouts: delivery
 * orders, establishment orders with loyalty points, or establishment orders with a discount.
 * getItemViewType maps each item to a ViewType ordinal and onCreateViewHolder maps that ordinal
 * back to a holder class. onBindViewHolder then pairs the holder class with the item subtype
 * before binding. The choice between points and discount rows depends on loyaltyHelper.isDiscount,
 * and isWithoutLoyalty can hide the points block. Only delivery rows forward clicks, through
 * OrderItemClickListener.
 */
package club.dalvevan.gorkiybar.delivery.view.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemDeliveryOrderBinding
import club.dalvevan.gorkiybar.databinding.ItemEstabDiscountOrderBinding
import club.dalvevan.gorkiybar.databinding.ItemEstabOrderBinding
import club.dalvevan.gorkiybar.models.OrderDelivery
import club.dalvevan.gorkiybar.models.OrderItem
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.usecases.library.base.util.formatWithMinusSign
import club.dalvevan.gorkiybar.usecases.library.base.util.formatWithSign
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.utils.loyalty.LoyaltyHelper

class OrdersAdapter(
  val appContext: Context,
  val isWithoutLoyalty: Boolean,
  val orders: List<OrderItem>,
  val loyaltyHelper: LoyaltyHelper,
  val formatHelper: ViewFormatHelper,
  val listener: OrderItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    when {
      // Only DeliveryOrder and DiscountOrder are tested here, so EstabOrder and any other value
      // fall through to the points layout.
      viewType == ViewType.DeliveryOrder.ordinal -> OrderDeliveryVH(
        ItemDeliveryOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      )
      viewType == ViewType.DiscountOrder.ordinal -> OrderEstabDiscountVH(
        ItemEstabDiscountOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      )
      else -> OrderEstabVH(
        ItemEstabOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      )
    }
  
  override fun getItemCount(): Int = orders.size
  
  /**
   * loyaltyHelper.isDiscount is read for each position, so every establishment row in the list
   * gets the discount layout or every one gets the points layout, as long as that flag stays the
   * same.
   */
  override fun getItemViewType(position: Int): Int = when (orders[position]) {
    is OrderItem.OrderEstabItem -> if (loyaltyHelper.isDiscount) ViewType.DiscountOrder.ordinal else ViewType.EstabOrder.ordinal
    is OrderItem.OrderDeliveryItem -> ViewType.DeliveryOrder.ordinal
  }
  
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = orders[position]
    // The holder class and the item subtype must both match a branch. Any combination not listed
    // binds nothing and leaves the holder showing whatever it held before.
    when {
      holder is OrderDeliveryVH && item is OrderItem.OrderDeliveryItem -> bindDeliveryHolder(holder, item)
      holder is OrderEstabVH && item is OrderItem.OrderEstabItem -> bindEstabHolder(holder, item)
      holder is OrderEstabDiscountVH && item is OrderItem.OrderEstabItem -> bindDiscountHolder(holder, item)
    }
  }
  
  private fun bindDeliveryHolder(holder: OrderDeliveryVH, order: OrderItem.OrderDeliveryItem) = holder.bind(order)
  private fun bindEstabHolder(holder: OrderEstabVH, order: OrderItem.OrderEstabItem) = holder.bind(order)
  private fun bindDiscountHolder(holder: OrderEstabDiscountVH, order: OrderItem.OrderEstabItem) = holder.bind(order)
  
  inner class OrderDeliveryVH(private val binding: ItemDeliveryOrderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(order: OrderItem.OrderDeliveryItem) {
      binding.orderHistoryItemTvTitle.apply {
        text = order.order.establishment.description.title
        // Here position is the holder's own position property, so each row gets a distinct
        // transition name, for example orderViewTitleTv3 for the fourth row.
        transitionName = "orderViewTitleTv$position"
      }
      binding.orderHistoryItemTvAddress.apply {
        text = order.order.establishment.description.address
        transitionName = "orderAddressTv$position"
      }
      binding.orderHistoryItemTvDate.apply {
        text = formatHelper.formatDate(order.date)
        transitionName = "orderDateTv$position"
      }
      binding.orderHistoryItemTvStatus.apply {
        text = order.order.status.description.title
        transitionName = "orderStatusTv$position"
      }
      binding.orderHistoryItemTvSum.apply {
        text = formatHelper.formatPrice(order.order.totalSum)
      }
      
      binding.orderHistoryItemTvStatus.setTextColor(formatHelper.statusColor(order.order.status.orderStatus))
      // The listener receives the wrapped OrderDelivery, not the OrderItem. This is the only
      // holder that reacts to clicks.
      itemView.setOnOneClickListener {
        listener.onOrderClicked(order.order)
      }
    }
  }
  
  inner class OrderEstabVH(private val binding: ItemEstabOrderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(order: OrderItem.OrderEstabItem) {
      // An order without points counts as 0.0 accrued and 0.0 spent. It then shows the formatted
      // zero values and keeps the default text colours.
      val accrued = order.order.points?.accrual ?: 0.0
      val spent = order.order.points?.spent ?: 0.0
      binding.orderTransItemTvTime.text = formatHelper.formatDate(order.date)
      binding.orderTransItemTvSum.text = formatHelper.formatPrice(order.order.sum)
      binding.orderTransItemTvAccrued.text = accrued.formatWithSign()
      binding.orderTransItemTvSpent.text = spent.formatWithMinusSign()
      // The success and error colours are applied only when the amount is above zero.
      if (accrued > 0.0)
        binding.orderTransItemTvAccrued.setTextColor(ContextCompat.getColor(appContext, R.color.colorSuccess))
      if (spent > 0.0)
        binding.orderTransItemTvSpent.setTextColor(ContextCompat.getColor(appContext, R.color.colorError))
      // isWithoutLoyalty is fixed for the adapter's lifetime, so these views are only ever hidden
      // and every row of the list looks the same.
      if (isWithoutLoyalty) binding.apply {
        divider.visibility = View.GONE
        orderTransItemTvSpent.visibility = View.GONE
        orderTransItemTvSpentText.visibility = View.GONE
        orderTransItemTvAccruedText.visibility = View.GONE
        orderTransItemTvAccrued.visibility = View.GONE
      }
    }
  }
  
  inner class OrderEstabDiscountVH(private val binding: ItemEstabDiscountOrderBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This row shows the order's discount in place of the points block.
     */
    fun bind(order: OrderItem.OrderEstabItem) {
      binding.orderDiscountItemTvTime.text = formatHelper.formatDate(order.date)
      binding.orderDiscountItemTvSum.text = formatHelper.formatPrice(order.order.sum)
      binding.orderDiscountItemTvDiscount.text = formatHelper.formatDiscountPrice(order.order.discount)
    }
  }
  
  /**
   * The enum ordinals serve as RecyclerView view type ints on both the create and the type side,
   * so they stay consistent if the entries are reordered.
   */
  enum class ViewType {
    EstabOrder, DeliveryOrder, DiscountOrder
  }
  
  /**
   * This callback is implemented by the screen that owns the list and is fired for delivery rows
   * only.
   */
  interface OrderItemClickListener {
    fun onOrderClicked(orderItem: OrderDelivery)
  }
}
