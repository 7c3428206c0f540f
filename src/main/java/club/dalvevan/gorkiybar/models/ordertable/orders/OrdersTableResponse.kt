package club.dalvevan.gorkiybar.models.ordertable.orders

import com.google.gson.annotations.SerializedName

/**
 * An open order of a table as the establishment's till holds it: who opened it, how many guests
 * sit there, and what was served. The sum is in whole units, like the item prices.
 */
data class OrdersTableResponse(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("guests_count") val guestsCount: Int? = null,
    @SerializedName("client") val client: ClientOrdersTableResponse? = null,
    @SerializedName("items") val items: List<ItemsOrdersTableResponse> = emptyList(),
    @SerializedName("sum") val sum: Int? = null
)
