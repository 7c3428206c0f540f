/*
 * Request body for adding a product to a basket. Gson maps it to snake_case JSON keys, and it is
 * Parcelable so it can pass between Android components.
 */
package club.dalvevan.gorkiybar.delivery.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddItemToBasketObject(
    @SerializedName("product_id")
    @Expose
    var productId: Int,
    @SerializedName("quantity")
    @Expose
    var quantity: Int,
    @SerializedName("restaurant_id")
    @Expose
    var restaurantId: Int,
    @SerializedName("price")
    @Expose
    var price: Double,
    @SerializedName("modification_ids")
    @Expose
    var modificationIds: ArrayList<Int>
): Parcelable
