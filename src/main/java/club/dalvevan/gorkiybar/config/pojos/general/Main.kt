/*
 * Maps JSON to a nullable tenant, a list of sections and two flags read from the show_profile and
 * show_shopping_cart keys.
 */
package club.dalvevan.gorkiybar.config.pojos.general

import com.google.gson.annotations.SerializedName

data class Main (
    @SerializedName("tenant")
    val tenant: String?,

    @SerializedName("sections")
    val sections : List<Section>,
    
    @SerializedName("show_profile")
    val hasUserInfo: Boolean,

    @SerializedName("show_shopping_cart")
    val hasShoppingCart: Boolean
)
