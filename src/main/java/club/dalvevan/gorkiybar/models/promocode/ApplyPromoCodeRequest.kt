/*
 * Gson request body with a promo code, product ids and restaurant id under snake_case keys.
 */
package club.dalvevan.gorkiybar.models.promocode

import com.google.gson.annotations.SerializedName

data class ApplyPromoCodeRequest(

	@field:SerializedName("code")
	val code: String,

	@field:SerializedName("product_ids")
	val productIds: List<Int>,

	@field:SerializedName("restaurant_id")
	val restaurantId: Int
)
