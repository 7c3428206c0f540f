/*
 * Holds a carrier's estimate as Gson reads it: the fare id to order with, and a nested Prices
 * whose first_price may be null.
 */
package club.dalvevan.gorkiybar.models.delivery_system.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A carrier's offer: the fare to order it with and its price.
 */
data class DeliverySystemEstimateResponse(
    @Expose @SerializedName("fare_id") val fareId: String?,
    @Expose @SerializedName("prices") val prices: Prices?
) {
    data class Prices(
        @Expose @SerializedName("first_price") val firstPrice: Double?
    )
}
