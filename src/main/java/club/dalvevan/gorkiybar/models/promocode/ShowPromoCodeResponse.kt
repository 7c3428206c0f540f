/*
 * Promo code as Gson maps it from the server. Every field is nullable, so any key that is missing
 * stays null, and is_autocomplete arrives as an Int, not a Boolean.
 */
package club.dalvevan.gorkiybar.models.promocode

import com.google.gson.annotations.SerializedName

data class ShowPromoCodeResponse(
    @SerializedName("code")
    val code: String?,
    @SerializedName("deleted_at")
    val deletedAt: String?,
    @SerializedName("description")
    val description: Description?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("is_autocomplete")
    val isAutocomplete: Int?
)
