package club.dalvevan.gorkiybar.models.delivery_system

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The client's address as an outside carrier reads it: street and house in one line.
 */
data class ClientAddressModel(
    @Expose @SerializedName("address") val address: String?
)
