package club.dalvevan.gorkiybar.models.establishment

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * One stretch of work time, "HH:mm" to "HH:mm" as the server sends it; the dates are set once the
 * period is placed on a day.
 */
@Parcelize
data class Period(
    @Expose @SerializedName("start") val start: String?,
    @Expose @SerializedName("end") val end: String?,
    var startDate: Date? = null,
    var endDate: Date? = null
) : Parcelable
