/*
 * Wraps either an Order or an OrderDelivery in one sealed type, so both expose a shared nullable
 * date.
 */
package club.dalvevan.gorkiybar.models

import club.dalvevan.gorkiybar.model.network.dtos.Order

import java.util.Date

sealed class OrderItem(val date: Date?) {
    data class OrderEstabItem(val order: Order, val orderDate: Date?) : OrderItem(orderDate)
    data class OrderDeliveryItem(val order: OrderDelivery, val orderDate: Date?) : OrderItem(orderDate)
}
