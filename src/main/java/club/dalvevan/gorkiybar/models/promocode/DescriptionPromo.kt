/*
 * Gson model with only a nullable title, nested in ApplyPromoCodeResponse.description.
 */
package club.dalvevan.gorkiybar.models.promocode

import com.google.gson.annotations.SerializedName

data class DescriptionPromo(

	@field:SerializedName("title")
	val title: String?
)
