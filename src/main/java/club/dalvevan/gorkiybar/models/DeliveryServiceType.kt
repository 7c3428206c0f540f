package club.dalvevan.gorkiybar.models

import android.os.Parcelable
import club.dalvevan.gorkiybar.model.network.dtos.Description
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A way an establishment hands out orders. For DELIVERY_SYSTEM, [deliverySystem] names the outside
 * carrier in lower case ("uklon", "nova_poshta"); [isSelected] is kept by the checkout.
 */
@Parcelize
data class DeliveryServiceType(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("delivery_type") val deliveryType: DeliveryType,
    @Expose @SerializedName("delivery_system") val deliverySystem: String?,
    @Expose @SerializedName("description") val description: Description,
    @Expose @SerializedName("default") val default: Int? = 0,
    @Expose @SerializedName("selected") var isSelected: Boolean = false
) : Parcelable
