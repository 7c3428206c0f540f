package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A rule of a client group, named by its key, e.g. "only_online_payment".
 */
data class ClientGroupRule(
    @SerializedName("key")
    @Expose
    val key: String?
)
