package club.dalvevan.gorkiybar.model.network.dtos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A group the user belongs to, with the rules that apply to its members.
 */
data class ClientGroup(
    @SerializedName("rules")
    @Expose
    val rules: List<ClientGroupRule>?
)
