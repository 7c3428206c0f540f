/*
 * Models a delivery window whose bounds arrive as server strings, exposing them as Date values for
 * range checks and as display text. Only the raw server strings are parcelled, so the derived
 * dates are recomputed after unparcelling.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

data class DeliveryTime(@Expose @SerializedName(value = "formatted") val formattedServer: String?,
                        @Expose @SerializedName(value = "start") private val startServer: String?,
                        @Expose @SerializedName(value = "end") private val endServer: String?) : Parcelable {

    /**
     * Gives the server text, or an empty string when it is absent.
     */
    val formatted: String
        get() = formattedServer ?: ""
    // Missing times fall back to the current moment
    val startTime: Date
        get() = if (startServer.isNullOrEmpty()) Date() else SimpleDateFormat("HH:mm").parse(startServer)
    /**
     * Each read builds a new formatter and parses the "HH:mm" pattern, so "21:30" gives a Date
     * with only hour 21 and minute 30 set. Text that does not start with that pattern throws
     * ParseException.
     */
    val endTime: Date
        get() = if (endServer.isNullOrEmpty()) Date() else SimpleDateFormat("HH:mm").parse(endServer)

    /**
     * Both comparisons are strict, so a date equal to either bound returns false.
     */
    fun isWithinRange(currentDate: Date): Boolean {
        return currentDate.after(startTime) && currentDate.before(endTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryTime> = object : Parcelable.Creator<DeliveryTime> {
            override fun createFromParcel(source: Parcel): DeliveryTime {
                return DeliveryTime(source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<DeliveryTime?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(formattedServer)
        writeString(startServer)
        writeString(endServer)
    }
}
