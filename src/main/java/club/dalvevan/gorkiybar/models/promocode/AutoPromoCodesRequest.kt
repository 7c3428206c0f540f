package club.dalvevan.gorkiybar.models.promocode

import com.google.gson.annotations.SerializedName

/**
 * Asks for the promo codes that apply by themselves to these products at these establishments.
 */
data class AutoPromoCodesRequest(
    @SerializedName("restaurants_ids")
    val restaurantsIds: List<Int>,
    @SerializedName("products_ids")
    val productsIds: List<Int>
)
