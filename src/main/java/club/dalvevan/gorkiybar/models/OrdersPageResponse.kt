package club.dalvevan.gorkiybar.models

import club.dalvevan.gorkiybar.model.network.dtos.Pagination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One page of delivery orders.
 */
data class OrdersPageResponse(
    @Expose @SerializedName("payload") val payload: List<OrderDelivery>,
    @Expose @SerializedName("meta") val meta: Pagination?
)
