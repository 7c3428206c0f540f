package club.dalvevan.gorkiybar.models.delivery_system

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks an outside carrier what delivering from the establishment to [clientAddress] at [date]
 * (seconds since the epoch) costs; [deliveryId] is the service type of the carrier.
 */
data class DeliverySystemForEstimateRequest(
    @Expose @SerializedName("client_address") val clientAddress: ClientAddressModel,
    @Expose @SerializedName("date") val date: Long,
    @Expose @SerializedName("service_type_id") val deliveryId: Int?,
    @Expose @SerializedName("restaurant_id") val establishmentId: Int
)
