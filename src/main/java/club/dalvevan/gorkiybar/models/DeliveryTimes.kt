/*
 * Holds one day's delivery window as "HH:mm" strings, a day name and a nullable working flag,
 * parses the times into Date values on each access, and copies itself through a Parcel. The
 * working flag counts as true when null, and the WorkingStatusProvider members expose that flag
 * and the raw strings.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import android.os.Parcelable
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.isInRange
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.withTime
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class DeliveryTimes(
    @Expose
    @SerializedName("start")
    val startDelivery: String?,
    @Expose
    @SerializedName("end")
    val endDelivery: String?,
    @Expose
    @SerializedName("dayOfWeek")
    val dayOfWeek: String?,
    @Expose
    @SerializedName("is_work")
    val isWork: Boolean?,
) :
    Parcelable, WorkingStatusProvider {
    /**
     * A new parse runs on every access, using the default locale, and a string not in HH:mm form
     * makes parse throw.
     */
    val startTime: Date
        get() = SimpleDateFormat("HH:mm").parse(startDelivery)
    val endTime: Date
        get() = SimpleDateFormat("HH:mm").parse(endDelivery)
    val deliveryIsWork: Boolean
        get() = isWork ?: true

    override val isWorking: Boolean get() = deliveryIsWork
    override val rawStartTime: String? get() = startDelivery
    override val rawEndTime: String? get() = endDelivery

    /**
     * Reads the fields in the order writeToParcel writes them. The Boolean is a presence int
     * followed by a value int, so 0 gives null, and 1 then 0 gives false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Compares the English full day name of date, such as "Monday", ignoring case. A null
     * dayOfWeek becomes an empty string and never matches.
     */
    fun isProperDayOfWeek(date: Date = Date()): Boolean =
        SimpleDateFormat("EEEE", Locale.ENGLISH).format(date)
            .equals(dayOfWeek ?: "", true)

    fun isDeliveryWorking(currentDate: Date): Boolean =
        if (is24H()) {
            true
        } else {
            // The start and end Dates carry only a time of day, so they are set on the day of
            // currentDate before the range check.
            currentDate.isInRange(currentDate.withTime(startTime), currentDate.withTime(endTime))
        }

    /**
     * Equal start and end times, such as "00:00" to "00:00", are treated as a round-the-clock
     * window.
     */
    fun is24H(): Boolean = startTime.time == endTime.time

    /**
     * True when the window crosses midnight, such as 22:00 to 04:00, and delivery is not switched
     * off.
     */
    val hasNightTime: Boolean
        get() = endTime.before(startTime) && deliveryIsWork

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDelivery)
        parcel.writeString(endDelivery)
        parcel.writeString(dayOfWeek)
        if (isWork != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isWork) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryTimes> {
        override fun createFromParcel(parcel: Parcel): DeliveryTimes = DeliveryTimes(parcel)
        override fun newArray(size: Int): Array<DeliveryTimes?> = arrayOfNulls(size)
    }
}
