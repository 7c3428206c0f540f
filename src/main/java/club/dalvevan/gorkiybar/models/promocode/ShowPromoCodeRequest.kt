/*
 * Request body that carries the restaurant id, which Gson writes as restaurant_id and which may be
 * null.
 */
package club.dalvevan.gorkiybar.models.promocode

import com.google.gson.annotations.SerializedName

data class ShowPromoCodeRequest(
    @SerializedName("restaurant_id")
    val restaurantId: Int?
)
