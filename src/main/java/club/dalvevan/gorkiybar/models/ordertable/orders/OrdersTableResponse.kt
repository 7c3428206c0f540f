package club.dalvevan.gorkiybar.models.ordertable.orders

import com.google.gson.annotations.SerializedName

/**
 * An open order of a table as the establishment's till holds it: who opened it, how many guests
 * sit there, and what was served. The sum is in whole units, like the item prices.
 */
data class OrdersTableResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("guests_count") val guestsCount: Int?,
    @SerializedName("client") val client: ClientOrdersTableResponse?,
    @SerializedName("items") val items: List<ItemsOrdersTableResponse> = emptyList(),
    @SerializedName("sum") val sum: Int?
)
