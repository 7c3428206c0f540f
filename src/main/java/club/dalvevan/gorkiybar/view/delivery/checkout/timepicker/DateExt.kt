/*
 * Date and Calendar helpers for the checkout time picker: shifting dates by days or minutes,
 * setting a day to a clock time, formatting and parsing, and checking whether a moment falls
 * within working hours. Most helpers copy a Date into a fresh Calendar through calendar(), change
 * that copy and return a new Date. setStartOfDay and setEndOfDay instead change the receiver
 * itself. The working-hour checks read "HH:mm" strings, given either as a start and end pair or as
 * "start-end" ranges indexed from Monday through getDayOfWeek(Int).
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.timepicker

import android.content.Context
import android.text.format.DateUtils
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.usecases.library.repository.exceptions.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.offset(field: Int, value: Int): Date {
    val calendar = calendar()
    calendar.add(field, value)
    return calendar.time
}

/**
 * Builds a Calendar in the default time zone and locale set to this instant. The receiver is left
 * untouched because the Calendar keeps its own millisecond value.
 */
fun Date.calendar(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar
}

fun Date.offsetDay(days: Int): Date = offset(Calendar.DAY_OF_MONTH, days)

fun Date.offsetMinutes(minutes: Int): Date = offset(Calendar.MINUTE, minutes)

fun Date.nextDay(): Date = offsetDay(1)

fun Date.dayAfterTomorrow(): Date = offsetDay(2)

fun Date.previousDay(): Date = offsetDay(-1)

fun Date.isToday() = DateUtils.isToday(this.time)

/**
 * A date counts as tomorrow when moving it back one day lands on today. isYesterday below does the
 * same check moving forward.
 */
fun Date.isTomorrow() = previousDay().isToday()

fun Date.isYesterday() = nextDay().isToday()

/**
 * The day comes from the receiver and the hours and minutes from timeDate, with seconds and
 * milliseconds set to zero. For example, a receiver at 18:40:12 and a timeDate at 09:30 give the
 * receiver's day at 09:30:00.000.
 */
fun Date.withTime(timeDate: Date): Date = setTimeFromDate(this.calendar(), timeDate).time

/**
 * Changes the receiver in place, unlike the other helpers, so every holder of this Date sees the
 * new time.
 */
fun Date.setStartOfDay() {
    this.time = setStartOfDay(this.calendar()).time.time
}

fun Date.setEndOfDay() {
    this.time = setEndOfDay(this.calendar()).time.time
}

fun setStartOfDay(calendar: Calendar): Calendar = calendar.apply { setTime(0, 0) }

/**
 * Sets the last millisecond of the day, 23:59:59.999, so an inclusive end comparison still covers
 * the whole day.
 */
fun setEndOfDay(calendar: Calendar): Calendar = calendar.apply {
    setTime(23, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}

/**
 * Sets the clock of the calendar to hours:minutes, seconds and milliseconds to zero.
 */
fun Calendar.setTime(hours: Int, minutes: Int) {
    set(Calendar.HOUR_OF_DAY, hours)
    set(Calendar.MINUTE, minutes)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * Keeps the day of the calendar and takes the hours and minutes of timeDate.
 */
fun setTimeFromDate(calendar: Calendar, timeDate: Date): Calendar = calendar.apply {
    val time = timeDate.calendar()
    setTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE))
}

fun Date.toString(format: String): String {
    val formatter = SimpleDateFormat(format, Locale.US)
    return formatter.format(this)
}

fun Date.isInRange(startDate: Date?, endDate: Date?): Boolean {
    // If either bound is missing, there is no restriction and the check passes. Otherwise both
    // ends are inclusive.
    return startDate == null || endDate == null || (this >= startDate && this <= endDate)
}

/**
 * Compares clock time only. Both dates are reduced to hour and minute and parsed again with
 * format, so their days are ignored. For example, a booking end of 22:30 and a work end of 23:00
 * give true.
 */
fun isAvailableBooking(endBookingTime: Date, endWorkTime: Date, format: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.US)): Boolean {
    val endBookTimeDate = endBookingTime.calendar().run {
       format.parse("${get(Calendar.HOUR_OF_DAY)}:${get(Calendar.MINUTE)}")
    }
    if(endBookTimeDate == null) return false
    val endWorkTimeDate = endWorkTime.calendar().run {
        format.parse("${get(Calendar.HOUR_OF_DAY)}:${get(Calendar.MINUTE)}")
    }
    if(endWorkTimeDate == null) return false
    return endBookTimeDate <= endWorkTimeDate
}

fun isActualTime(startTime: String, endTime: String, currentTime: String): Boolean {
    // Both bounds at "00:00" are read as open all day. A bound that fails to parse also returns
    // true below.
    if(startTime == "00:00" && endTime == "00:00") return true
    val startDate = Calendar.getInstance().apply {
        val hours = startTime.split(":").firstOrNull()?.toIntOrNull() ?: return true
        val minutes = startTime.split(":").lastOrNull()?.toIntOrNull() ?: return true
        setTime(hours, minutes)
    }
    val endDate = Calendar.getInstance().apply {
        val hours = endTime.split(":").firstOrNull()?.toIntOrNull() ?: return true
        val minutes = endTime.split(":").lastOrNull()?.toIntOrNull() ?: return true
        setTime(hours, minutes)
    }
    // An end earlier than the start, such as 22:00 to 02:00, spans midnight, so the end moves to
    // the next day.
    val overnight = endDate.before(startDate)
    if (overnight) endDate.add(Calendar.DAY_OF_MONTH, 1)
    return try {
        // The bounds are anchored to today, so the server time is matched against today's hours.
        getSimpleDateFormatFromServer().parse(currentTime)?.calendar()?.let {
            // In the overnight case, a time after midnight such as 01:00 falls before the 22:00
            // start, so it is tried again one day later. A current time that parses to null gives
            // true.
            it in (startDate..endDate) || (overnight && it.apply { add(Calendar.DAY_OF_MONTH, 1) } in (startDate..endDate))
        } ?: true
    } catch (e: ParseException) {
        true
    }
}
/**
 * Takes the entry for this date's weekday from times, splits "start-end" at the first dash, and
 * checks this instant against both times set on its own day. For example, a Wednesday with
 * times[2] = "10:00-22:00" at 21:15 gives true. A missing entry or a malformed range gives false.
 */
fun Date.isInRange(times: List<String>, format: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.US)): Boolean {
    val workingHours = times.getOrNull(getDayOfWeek(getDayOfWeek()))
        ?: return false
    val split = workingHours.split('-', limit = 2)
    val startTime = split.getOrNull(0) ?: return false
    val endTime = split.getOrNull(1) ?: return false
    return format.parse(startTime)?.let { startWorkTime ->
        format.parse(endTime)?.let { endWorkTime ->
            this.isInRange(this.withTime(startWorkTime), this.withTime(endWorkTime))
        }
    } ?: false
}

fun Date.getDayOfWeek(): Int {
    return this.calendar().get(Calendar.DAY_OF_WEEK)
}

fun Date.getNameOfDay(): String {
   return SimpleDateFormat("EEEE", Locale.getDefault()).format(this)
}

// Maps a Calendar day constant to a Monday-based index (Monday = 0).
fun getDayOfWeek(dayOfWeek: Int): Int {
    return when(dayOfWeek) {
        Calendar.MONDAY -> 0
        Calendar.TUESDAY -> 1
        Calendar.WEDNESDAY -> 2
        Calendar.THURSDAY -> 3
        Calendar.FRIDAY -> 4
        Calendar.SATURDAY -> 5
        Calendar.SUNDAY -> 6
        else -> {
            throw IllegalArgumentException("Wrong day of the week passed, was $dayOfWeek")
        }
    }
}

/**
 * A null receiver throws the same exception as a badly formatted time string.
 */
fun Date?.dateFromTimeString(time: String): Date {
    val timeOfDay = SimpleDateFormat("HH:mm", Locale.US).parse(time) ?: throw IllegalArgumentException("Time incorrect format: $time")
    return this?.withTime(timeOfDay) ?: throw IllegalArgumentException("Time incorrect format: $time")
}

/**
 * Compares the English full day name, ignoring case. A null name is compared as empty, so it never
 * matches.
 */
fun Date.isProperDayOfWeek(dayOfWeek: String?): Boolean {
    return SimpleDateFormat("EEEE", Locale.ENGLISH).format(this)
        .equals(dayOfWeek ?: "", true)
}

/**
 * The receiver is the pattern and the argument is the text. Null text gives null.
 */
fun String.getDateFromString(date: String?): Date? {
    return date?.let {
        try {
            SimpleDateFormat(this, Locale.ENGLISH).parse(it)
        } catch (e: ParseException) {
            Date()
        }
    }
}

fun getSimpleDateFormatFromServer() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

/**
 * Today and yesterday get string resource labels. Other dates show day, full month name and year
 * in the device locale.
 */
fun getCreatedAtDate(date: Date, context: Context): String {
    val postPublishDate = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    return when {
        date.isToday() -> context.getString(R.string.today)
        date.isYesterday() -> context.getString(R.string.yesterday)
        else -> postPublishDate.format(date)
    }
}
