package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The table taken from the scanned QR code.
 */
data class AskBillObject(
    @SerializedName("table_id")
    @Expose
    val tableId: String
)
