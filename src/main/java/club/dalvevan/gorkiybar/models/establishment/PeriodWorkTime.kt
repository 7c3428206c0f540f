package club.dalvevan.gorkiybar.models.establishment

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The work time of one weekday (English name, "Monday"): whether it works, its periods, and
 * whether orders for the next day are taken. periodsAll holds the periods placed on dates.
 */
@Parcelize
data class PeriodWorkTime(
    @Expose @SerializedName("dayOfWeek") val dayOfWeek: String?,
    @Expose @SerializedName("is_work") val isWork: Boolean?,
    @Expose @SerializedName("periods") val periodsServer: ArrayList<Period?>?,
    @Expose @SerializedName("can_order_for_tomorrow") val canOrderForTomorrow: Boolean?,
    var periodsAll: ArrayList<Period?>? = null
) : Parcelable
