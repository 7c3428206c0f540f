/*
 * Holds an establishment's working periods for pickup or delivery and derives from them the
 * earliest and latest selectable times. updateTimeRange() first drops periods before a cutoff of
 * now plus offset plus step. It then starts each period that follows a gap later by offset plus
 * step and shifts ends before gaps and the final end. Finally it filters again and sets minTime
 * and maxTime. init runs it, so the bounds exist after construction. isInTime() checks a date
 * against the adjusted periods using the establishment's rule for the delivery type.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.timepicker

import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.models.establishment.Period
import club.dalvevan.gorkiybar.ui.screens.establishmentdetails.WorkTimeType
import java.util.Calendar
import java.util.Date

class EstablishmentWorkTimeRange(
    var times: ArrayList<Period?>,
    private val minutesOffset: Int = 10,
    private val deliveryTimeRange: Int,
    val deliveryType: WorkTimeType,
    val establishment: EstablishmentDeliveryObject,
) {

    var maxTime: Date? = null
        private set
    var minTime: Date? = null
        private set

    init {
        updateTimeRange(times)
    }

    /**
     * The list passed in becomes times and is cleared and refilled in place, so the caller's list
     * ends up holding the adjusted periods.
     */
    fun updateTimeRange(times: ArrayList<Period?>) {
        // Empty input clears both bounds but keeps the previous times.
        if (times.isEmpty()) {
            minTime = null
            maxTime = null
            return
        }
        this.times = times
        val currentTime = Date()
        // This is the cutoff. At 12:00 with the default offset of 10 and a step of 5 it is 12:15.
        val durationFilterTime = currentTime.offsetMinutes(minutesOffset + deliveryTimeRange)
        val filteredDates = establishment.filteredPreviewPeriods(times, durationFilterTime)
        // The first period is copied unchanged. Each later one is copied either as is or with a
        // shifted start.
        val establishmentDates = filteredDates.foldIndexed(arrayListOf<Period?>()) { index, acc, period ->
            if (index == 0) acc.add(period?.copy())

            if (index != 0) {
                // Gaps are measured against the previous period of the filtered list, whose end
                // is not adjusted here.
                val prevEstablishmentDate = filteredDates[index - 1]
                // a gap of more than four minutes after the previous period
                val isBetweenDates = ((prevEstablishmentDate?.endDate)?.let { period?.startDate?.time?.minus(it.time) }
                    ?: 0) > Constants.DELAY_BETWEEN_PERIODS
                if (isBetweenDates && period != null) {
                    period.start?.run {
                        // The start is rebuilt from the period's start string on the period's date
                        // and then shifted, so "14:00" with 10 and 5 becomes 14:15. The original
                        // period is also updated.
                        val newStartDate = period.startDate.dateFromTimeString(this).offsetMinutes(minutesOffset + deliveryTimeRange)
                        acc.add(period.copy(startDate = newStartDate))
                        period.startDate = newStartDate
                    }
                } else acc.add(period?.copy())
            }
            acc
        }
        when (deliveryType) {
            is WorkTimeType.Pickup -> establishmentDates.forEachIndexed { index, period ->
                if (index < establishmentDates.size - 1) {
                    val isBetweenDates = ((establishmentDates[index + 1]?.startDate)?.let { period?.endDate?.let { end -> it.time - end.time } }
                        ?: 0) > Constants.DELAY_BETWEEN_PERIODS
                    if (isBetweenDates && period != null) {
                        period.end?.run {
                            // Pickup ends before a gap, and the last end, move earlier by the
                            // step, so 22:00 with step 5 becomes 21:55.
                            period.endDate = period.endDate.dateFromTimeString(this).offsetMinutes(-deliveryTimeRange)
                        }
                    }
                }
                if (index == establishmentDates.size - 1 && period != null) {
                    period.end?.run {
                        period.endDate = period.endDate.dateFromTimeString(this).offsetMinutes(-deliveryTimeRange)
                    }
                }
            }
            is WorkTimeType.Delivery -> establishmentDates.forEachIndexed { index, period ->
                if (index < establishmentDates.size - 1) {
                    val isBetweenDates = ((establishmentDates[index + 1]?.startDate)?.let { period?.endDate?.let { end -> it.time - end.time } }
                        ?: 0) > Constants.DELAY_BETWEEN_PERIODS
                    if (isBetweenDates && period != null) {
                        period.end?.run {
                            // Delivery ends move by offset minus step, so 22:00 with 10 and 5
                            // becomes 22:05.
                            period.endDate = period.endDate.dateFromTimeString(this).offsetMinutes(minutesOffset - deliveryTimeRange)
                        }
                    }
                }
                if (index == establishmentDates.size - 1 && period != null) {
                    period.end?.run {
                        period.endDate = period.endDate.dateFromTimeString(this).offsetMinutes(minutesOffset - deliveryTimeRange)
                    }
                }
            }
        }
        this.times.clear()
        // Filtering runs again because the shifted starts and ends can now fall before the cutoff.
        this.times.addAll(establishment.filteredPreviewPeriods(establishmentDates, durationFilterTime))
        val datesFirstPeriod = this.times.firstOrNull()?.startDate ?: currentTime
        val datesEnd = this.times.lastOrNull()?.endDate?.time
        // Before the first period opens, the minimum is its start plus offset and step, so 14:15
        // becomes 14:30.
        if (currentTime < datesFirstPeriod) {
            minTime = datesFirstPeriod.offsetMinutes(minutesOffset + deliveryTimeRange)
            maxTime = this.times.lastOrNull()?.endDate

        } else {
            if (datesEnd != null) {
                if (durationFilterTime.time <= datesEnd) {
                    // A cutoff minute that is off the step adds one step, so 12:17 with step 5
                    // gives 12:22.
                    val isOffStep = durationFilterTime.calendar()[Calendar.MINUTE] % deliveryTimeRange != 0
                    minTime = if (isOffStep) durationFilterTime.offsetMinutes(deliveryTimeRange) else durationFilterTime
                    maxTime = this.times.lastOrNull()?.endDate
                } else {
                    // A cutoff past the last end leaves no window, and isTimeRangeReady becomes
                    // false.
                    minTime = null
                    maxTime = null
                }
            } else {
                // When the last period has no end, the minimum is derived from the cutoff as
                // above.
                val isOffStep = durationFilterTime.calendar()[Calendar.MINUTE] % deliveryTimeRange != 0
                minTime = if (isOffStep) durationFilterTime.offsetMinutes(deliveryTimeRange) else durationFilterTime
                maxTime = this.times.lastOrNull()?.endDate
            }
        }
    }

    /**
     * Checks against the adjusted, filtered times rather than the raw input.
     */
    fun isInTime(date: Date): Boolean {
        return when (deliveryType) {
            is WorkTimeType.Pickup -> establishment.isActiveEstablishmentPeriodWorkTime(this.times, date)
            is WorkTimeType.Delivery -> establishment.isActiveDeliveryPeriodWorkTime(this.times, date)
        }
    }

    val isTimeRangeReady: Boolean
        get() = minTime != null && maxTime != null
}
