/*
 * Builds a bottom-sheet date and time picker dialog whose bounds come from an
 * EstablishmentWorkTimeRange and whose minute step is the configured delivery range. When the
 * dialog is shown, the display listener captures the picker and selects the default date. On each
 * date change it re-applies the bounds and may jump once to tomorrow's first opening. If a date
 * inside the bounds falls outside every working period, it snaps to the nearest period edge.
 * defaultDate() raises the minimum time from the range before it stores an in-range date.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.timepicker

import android.content.Context
import androidx.core.content.ContextCompat
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

class DeliveryTimePickerBuilder(
    context: Context,
    private val workTimeRange: EstablishmentWorkTimeRange,
    generalConfig: GeneralConfig,
) : SingleDateAndTimePickerDialog.Builder(context) {

    /**
     * Falls back to 5 minutes when the delivery config is absent. It is used both as the picker's
     * minute step and as the offset added to a raised minimum time.
     */
    private val deliveryTimeRange by lazy { generalConfig.pages.viewsConfig.delivery?.deliveryTimeRange ?: 5 }
    private var defaultDate: Date? = null
    private var timePicker: SingleDateAndTimePicker? = null
    private var nearMinTime: Date? = null
    /**
     * Allows a single jump to tomorrow's first start after the date passes maxTime, and is
     * re-armed whenever a date from today is chosen.
     */
    private var isTomorrow = true
    private var tomorrowDate: Date? = null

    /**
     * Snapshots of the range taken at construction; later updates to the workTimeRange do not reach
     * them except through changeMinimumTime.
     */
    private var minTime: Calendar? = workTimeRange.minTime?.calendar()
    private var maxTime: Calendar? = workTimeRange.maxTime?.calendar()

    init {
        defaultDate = minTime?.time
        curved()
        bottomSheet()
        minDateRange(minTime?.time)
        maxDateRange(maxTime?.time)
        minutesStep(deliveryTimeRange)
        displayAmPm(false)
        displayDays(true)
        mainColor(ContextCompat.getColor(context, R.color.text))
        backgroundColor(ContextCompat.getColor(context, R.color.background))

        // Runs only when the dialog is displayed, so timePicker stays null until then and
        // updateMinimumTime() has no effect before that point.
        displayListener {
            timePicker = it
            val date = defaultDate ?: it.date
            it.selectDate(date.calendar())
            it.addOnDateChangedListener { _, date ->
                if (date.isToday()) {
                    isTomorrow = true
                    tomorrowDate = null
                }
                if (date > maxTime?.time && isTomorrow) {
                    isTomorrow = false
                    val tomorrowFirstStartOfTheDate = workTimeRange.times.firstOrNull {
                        it?.startDate?.isTomorrow() == true
                    }?.startDate

                    it.postDelayed({
                        it.setDefaultDate(tomorrowFirstStartOfTheDate)
                    }, 200)
                }
                // The bounds are set again on every change, so a minTime raised by
                // changeMinimumTime() reaches the picker on the next change.
                it.maxDate = maxTime?.time
                it.minDate = minTime?.time
                if (date >= minTime?.time && date <= maxTime?.time) {
                    // A date that is in bounds and inside a working period is kept as it is.
                    // Otherwise, after 200 ms, it is replaced by the closest period edge.
                    if (workTimeRange.isInTime(date)) return@addOnDateChangedListener
                    it.postDelayed({
                        it.setDefaultDate(getClosestDate(date))
                    }, 200)
                }
            }
        }
    }

    /**
     * Out-of-range dates go straight to super without being stored. Null or in-range dates first
     * refresh the minimum and then become the date that the display listener selects.
     */
    override fun defaultDate(defaultDate: Date?): SingleDateAndTimePickerDialog.Builder {
        if (
            defaultDate != null &&
            (defaultDate < minTime?.time ||
                    defaultDate > maxTime?.time)
        ) return super.defaultDate(defaultDate)

        updateMinimumTime()
        this.defaultDate = defaultDate
        return super.defaultDate(defaultDate)
    }

    private fun updateMinimumTime() {
        val newMinTime = workTimeRange.minTime ?: return
        val date = timePicker?.date ?: return
        if (date < newMinTime) changeMinimumTime(newMinTime)
    }

    /**
     * Values after the range's maxTime are ignored. nearMinTime only moves forward: a value below
     * it still updates minTime but does not reselect. For example, 12:00 with a step of 5 selects
     * 12:05.
     */
    private fun changeMinimumTime(value: Date) {
        if (value > workTimeRange.maxTime) return
        minTime = value.calendar()
        val currentNearMinTime = nearMinTime
        if (currentNearMinTime != null && currentNearMinTime > value) return
        nearMinTime = value.offsetMinutes(deliveryTimeRange)
        timePicker?.selectDate(nearMinTime?.calendar())
    }

    /**
     * For today the candidates are period ends, and for tomorrow they are period starts. The
     * smallest absolute distance wins, so today at 15:20 with ends at 14:00 and 18:00 picks 14:00
     * (80 vs 160 minutes). With no candidate it falls back to minTime, then to now.
     */
    private fun getClosestDate(selectedDate: Date): Date {
        return workTimeRange.times.mapNotNull {
            when {
                selectedDate.isToday() -> it?.endDate
                selectedDate.isTomorrow() -> it?.startDate
                else -> null
            }
        }.minByOrNull { abs(selectedDate.time - it.time) } ?: (minTime?.time ?: Date())
    }
}
