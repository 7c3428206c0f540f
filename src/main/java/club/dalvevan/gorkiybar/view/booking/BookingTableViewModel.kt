/*
 * Holds the booking form's state and builds the booking request. All times come from the current
 * establishment's hours through getWorkTime. initSelectedDate picks the first bookable slot, and
 * toNearestWholeHour steps an hour from a chosen time without passing closing. bookingTable does
 * nothing unless establishment, startDate and endDate are all set. Results arrive through
 * bookingResult or bookingRequestError.
 */
package club.dalvevan.gorkiybar.view.booking

import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.models.booking.BookingTableRequest
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.network.interactors.BookingRemoteInteractor
import club.dalvevan.gorkiybar.usecases.library.base.usecases.SingleLiveEvent
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.calendar
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.isAvailableBooking
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.nextDay
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.offsetDay
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.withTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * State of the booking form: the establishment, the day and the start and end of the visit (in
 * 30-minute steps within the establishment's hours), the number of guests; sends the booking.
 */
class BookingTableViewModel @Inject constructor(
    private val bookingRemoteInteractor: BookingRemoteInteractor
) : BaseViewModel() {

    var establishments: ArrayList<EstablishmentDeliveryObject>? = null
    val establishment = MutableLiveData<EstablishmentDeliveryObject?>()

    /**
     * Labels for the guest picker, where position i stands for i + 1 guests; filled by
     * createPersonItems.
     */
    val items = arrayListOf<String>()
    var personCurrentCount = 1

    var selectedDate: Date? = null
    var startDate: Date? = null
    var endDate: Date? = null

    /**
     * Computed on each read, so the range starts at the current moment and ends Constants.WEEK
     * days later.
     */
    val minDate: Date
        get() = Date()
    val maxDate: Date
        get() = Date().offsetDay(Constants.WEEK)
    val defaultDate: Date
        get() = selectedDate ?: minDate

    val bookingResult = SingleLiveEvent<Boolean>()
    val bookingRequestError = ResponseErrorLiveData()

    fun createPersonItems(person: String?, persons: String?) {
        items.clear()
        (1..MAX_PERSONS).forEach { count -> items.add("$count ${if (count == 1) person else persons}") }
        personCurrentCount = 1
    }

    /**
     * The earliest time that can be booked: now (to the next half hour) during today's hours,
     * today's opening time before it, else tomorrow's opening time.
     */
    fun initSelectedDate() {
        // Rounded first, so 14:07 is treated as 14:30.
        val now = roundUpToHalfHour(Date())
        selectedDate = when {
            // Example with hours 10:00–22:00: at 08:10 the result is 10:00 and at 14:07 it is
            // 14:30. At 21:50 the rounded 22:00 is not before closing, so the result is tomorrow's
            // 10:00.
            now.before(getWorkTime(now, WorkTime.Start)) -> getWorkTime(now, WorkTime.Start)
            now.before(getWorkTime(now, WorkTime.End)) -> now
            else -> getWorkTime(now.nextDay(), WorkTime.Start)
        }
    }

    /**
     * Opening (Start) or closing (End) time of the establishment on the day of [date]; the date
     * itself when the day has no hours.
     */
    fun getWorkTime(date: Date, workTime: WorkTime): Date {
        val details = establishment.value ?: return date
        val periods = details.filteredWrongPeriods(details.extractEstablishmentWorkTimePeriods(date, false))
            .filterNotNull()
        // Earliest start and latest end over all periods; if either is missing, the date comes
        // back unchanged.
        val start = periods.mapNotNull { it.startDate }.minOrNull()?.let { date.withTime(it) } ?: return date
        val end = periods.mapNotNull { it.endDate }.maxOrNull()?.let { date.withTime(it) } ?: return date
        // E.g. hours 18:00–02:00: end 02:00 is not after 18:00, so End is 02:00 on the following
        // day.
        return when (workTime) {
            WorkTime.Start -> start
            // Closing at midnight or later ends on the next day.
            WorkTime.End -> if (end.after(start)) end else end.nextDay()
        }
    }

    /**
     * An hour after [selectedDate] (not past closing time), or with Minus an hour before it.
     */
    fun toNearestWholeHour(selectedDate: Date?, step: StepHoursBooking = StepHoursBooking.Plus): Date? {
        val date = selectedDate ?: return null
        // Calendar arithmetic, so a step across midnight also changes the day.
        val stepped = date.calendar().apply { add(Calendar.HOUR_OF_DAY, step.hours) }.time
        // Minus is not checked against opening time.
        if (step == StepHoursBooking.Minus) return stepped
        val closing = getWorkTime(date, WorkTime.End)
        // Clamped only while date is before closing. E.g. closing 22:00 and date 21:30 give 22:00
        // instead of 22:30 when isAvailableBooking(22:30, 22:00) is false.
        return if (closing.after(date) && !isAvailableBooking(stepped, closing)) closing else stepped
    }

    fun bookingTable(phone: String?, comment: String?) {
        // Any missing piece returns silently, with no loading state and no error.
        val restaurantId = establishment.value?.id ?: return
        val start = startDate ?: return
        val end = endDate ?: return
        // Locale.US keeps the fixed pattern's digits and names the same on every device locale.
        val format = SimpleDateFormat(Constants.DEFAULT_DATE_TIME_FORMAT, Locale.US)
        val request = BookingTableRequest(
            restaurantId = restaurantId,
            phone = phone.orEmpty().filter { it.isDigit() },
            personsCount = personCurrentCount,
            start = format.format(start),
            end = format.format(end),
            comment = comment?.trim()?.ifEmpty { null }
        )
        isLoading().value = true
        // Both paths clear the loading flag: this handler for a thrown failure, the line after the
        // call for any response.
        launchSafe({
            isLoading().value = false
            handleError(it)
        }) {
            val response = bookingRemoteInteractor.bookTable(request)
            isLoading().value = false
            response.getResultSafe({ bookingResult.value = true }, { bookingRequestError.value = it })
        }
    }

    /**
     * Seconds and milliseconds are zeroed: 14:00:45 becomes 14:00, 14:01 becomes 14:30 and 14:45
     * becomes 15:00.
     */
    private fun roundUpToHalfHour(date: Date): Date = date.calendar().apply {
        val minutes = get(Calendar.MINUTE)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        if (minutes % HALF_HOUR != 0) add(Calendar.MINUTE, HALF_HOUR - minutes % HALF_HOUR)
    }.time

    companion object {
        private const val MAX_PERSONS = 10
        private const val HALF_HOUR = 30
    }
}
