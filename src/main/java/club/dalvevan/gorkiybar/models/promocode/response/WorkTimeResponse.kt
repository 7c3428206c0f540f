/*
 * One working-time slot of a promo code: getValidPromo matches dayOfWeek, requires isWork to be
 * true, and reads start and end as HH:mm.
 */
package club.dalvevan.gorkiybar.models.promocode.response

import com.google.gson.annotations.SerializedName

data class WorkTimeResponse(
    val end: String?,
    val start: String?,
    @SerializedName("is_work")
    val isWork: Boolean?,
    val dayOfWeek: String?,
    @SerializedName("field_is_work")
    val fieldIsWork: Boolean?
)
