package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the call-waiter request; the establishment goes in the path.
 */
data class AskBillObjectWrapper(
    @SerializedName("data")
    @Expose
    val data: AskBillObject
)
