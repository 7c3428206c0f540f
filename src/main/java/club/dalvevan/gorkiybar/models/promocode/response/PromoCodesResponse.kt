package club.dalvevan.gorkiybar.models.promocode.response

import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.getDateFromString
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.isInRange
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.isProperDayOfWeek
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.withTime

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * serviceTypesIds is non-nullable in Kotlin, but Gson can still leave it null if the key is
 * missing.
 */
data class PromoCodesResponse(
    val id: Int?,
    val code: String?,
    val type: Int?,
    val image: String?,
    @SerializedName("deleted_at")
    val deletedAt: String?,
    @SerializedName("work_time")
    val workTime: List<WorkTimeResponse>? = listOf(),
    @SerializedName("is_autocomplete")
    val isAutocomplete: Int?,
    @SerializedName("service_types_ids")
    val serviceTypesIds: List<Int>,
) {
    companion object {
        fun getValidPromo(
            promoCodes: List<PromoCodesResponse>,
            date: Date,
            serviceTypeId: Int?
        ): PromoCodesResponse? {
            // && binds tighter than ||, so a promo with null workTime matches no matter its
            // service type or deletedAt. Otherwise it needs an open working slot, a matching
            // service type, and a deletedAt that is missing or parses and is later than date.
            return promoCodes.find {
                it.workTime?.any {
                    date.isProperDayOfWeek(it.dayOfWeek) && isCurrentTimeValid(
                        date,
                        it?.start,
                        it?.end
                    )
                            && it.isWork == true
                } == true && it.serviceTypesIds?.contains(serviceTypeId) == true && (it.deletedAt == null || "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'".getDateFromString(
                    it.deletedAt
                )
                    ?.let { date < it } == true) || it.workTime == null
            }
        }

        /**
         * Empty or missing bounds never match. Times parse as "HH:mm" only and are set on the
         * day of date, so "09:00".."18:00" is compared by isInRange on that day.
         */
        private fun isCurrentTimeValid(date: Date, start: String?, end: String?): Boolean {
            if (start.isNullOrEmpty() || end.isNullOrEmpty()) return false
            val timeFormat =
                SimpleDateFormat("HH:mm", Locale.getDefault())
            val startTime = timeFormat.parse(start)
            val endTime = timeFormat.parse(end)
            return date.isInRange(date.withTime(startTime), date.withTime(endTime))
        }
    }
}
