/*
 * Gson model of a promo code reply; every field is nullable, so absent JSON keys leave null
 * values.
 */
package club.dalvevan.gorkiybar.models.promocode

import com.google.gson.annotations.SerializedName

/**
 * isAutocomplete is the only mutable field and holds an Int rather than a Boolean.
 */
data class ApplyPromoCodeResponse(

	@field:SerializedName("absolute_sum")
	val absoluteSum: Double?,

	@field:SerializedName("code")
	val code: String?,

	@field:SerializedName("deleted_at")
	val deletedAt: String?,

	@field:SerializedName("description")
	val description: DescriptionPromo?,

	@field:SerializedName("id")
	val id: Long?,

	@field:SerializedName("image")
	val image: String?,

	@field:SerializedName("info")
	val info: String?,

	@field:SerializedName("type")
	val type: Int?,

	@field:SerializedName("is_autocomplete")
	var isAutocomplete: Int?
)
