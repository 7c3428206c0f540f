/*
 * Request body for choosing the pickup establishment; setPickupRestaurant sends it as
 * {"restaurant_id": id}.
 */
package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PickEstablishment(
    @SerializedName("restaurant_id")
    @Expose
    val restaurantId: Int
)
