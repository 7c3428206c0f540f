/*
 * Reply to an add-to-basket request. It echoes the product, quantity and restaurant, adds an id
 * field, is read by Gson and is Parcelable.
 */
package club.dalvevan.gorkiybar.delivery.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddItemToBasketResponseObject(
    @SerializedName("product_id")
    @Expose
    var productId: Int,
    @SerializedName("quantity")
    @Expose
    var quantity: Int,
    @SerializedName("restaurant_id")
    @Expose
    var restaurantId: Int,
    @SerializedName("id")
    @Expose
    var id: Int,
): Parcelable
