/*
 * Gson model of nullable description, subtitle and title text read from JSON keys of the same
 * names.
 */
package club.dalvevan.gorkiybar.models.promocode

import com.google.gson.annotations.SerializedName

data class Description(

	@field:SerializedName("description")
	val description: String?,

	@field:SerializedName("subtitle")
	val subtitle: String?,

	@field:SerializedName("title")
	val title: String?
)
