/*
 * Models one establishment as the server sends it (read through Gson annotations, passed between
 * screens as a Parcelable) and derives from it the opening status, the time slots for ordering,
 * the usable service types, and the delivery zone and cost for a position. For schedules, the
 * day-of-week entries for a date and its next day are picked out and their server periods turned
 * into dated periods by periodsMapper. When the day allows ordering for tomorrow, getWorkPeriods
 * appends tomorrow's first period, and the result is then filtered. State is shared by mutation:
 * getWorkPeriods rewrites periodsAll on the picked entries, setActiveDeliveryType flips isSelected
 * flags, and applyDeliveryZonesToEach swaps deliveryZones for merged network zones and keeps the
 * establishment's own zones in originDeliveryZones. As a result, zone lookups depend on whether
 * that merge has run.
 */
package club.dalvevan.gorkiybar.models.establishment

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.model.network.dtos.BonusPayment
import club.dalvevan.gorkiybar.model.network.dtos.Description
import club.dalvevan.gorkiybar.model.network.dtos.ImagesList
import club.dalvevan.gorkiybar.models.CutleryCategory
import club.dalvevan.gorkiybar.models.DeliveryCostInfo
import club.dalvevan.gorkiybar.models.DeliveryServiceType
import club.dalvevan.gorkiybar.models.DeliveryTime
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.models.DeliveryZone
import club.dalvevan.gorkiybar.models.PaymentType
import club.dalvevan.gorkiybar.models.ProductsCategory
import club.dalvevan.gorkiybar.models.catalog.supercategory.SuperCategory
import club.dalvevan.gorkiybar.ui.screens.establishmentdetails.WorkTimeType
import club.dalvevan.gorkiybar.utils.location.LocationUtils
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.dateFromTimeString
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.isInRange
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.isProperDayOfWeek
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.isTomorrow
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.nextDay

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.maps.android.PolyUtil

import kotlinx.parcelize.Parcelize

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fields ending in Server hold raw server values that getters below wrap. workTimePeriods holds
 * the establishment's own hours and deliveryWorkTimePeriods the delivery hours. latitude and
 * longitude arrive as strings and are parsed by latitudeUi and longitudeUi. originDeliveryZones,
 * distance and the super-category fields have no serialized name and are filled in by the app.
 */
@Parcelize
data class EstablishmentDeliveryObject(
    @SerializedName("id")
    @Expose
    val id: Int,
    @SerializedName("is_delivery_available")
    @Expose
    val isDeliveryAvailableServer: Int,
    @SerializedName("delivery_radius")
    @Expose
    val deliveryRadius: Float,
    @SerializedName("current_delivery_time")
    @Expose
    val deliveryTimeServer: DeliveryTime?,
    @SerializedName("default_delivery_price")
    @Expose
    val deliveryCost: Double,
    @SerializedName("free_delivery_order_price")
    @Expose
    val freeDeliveryOrderCost: Double?,
    @SerializedName("min_order_price")
    @Expose
    val minOrderPrice: Double?,
    @SerializedName("delivery_zones")
    @Expose
    var deliveryZones: List<DeliveryZone>?,
    @SerializedName("latitude")
    @Expose
    val latitude: String = "0",
    @SerializedName("longitude")
    @Expose
    val longitude: String = "0",
    @SerializedName("images_list")
    @Expose
    val images: ImagesList,
    @SerializedName("current_work_time")
    @Expose
    val currentWorkTime: String,
    @SerializedName("formatted_work_time")
    @Expose
    val formattedWorkTime: String?,
    @SerializedName("work_time")
    @Expose
    val workTimesServer: List<String>,
    @SerializedName("work_time_periods")
    @Expose
    val workTimePeriods: ArrayList<PeriodWorkTime>?, // establishment
    @SerializedName("delivery_times") // delivery
    @Expose
    val deliveryWorkTimePeriods: ArrayList<PeriodWorkTime>?,
    @SerializedName("description")
    @Expose
    val description: Description,
    @SerializedName("bonus_payment")
    @Expose
    val bonus: BonusPayment?,
    @SerializedName("categories")
    @Expose
    var categories: ArrayList<ProductsCategory>?,
    @SerializedName("service_types")
    @Expose
    var serviceTypesServer: List<DeliveryServiceType>?,
    @SerializedName("payment_types")
    @Expose
    var paymentTypes: List<PaymentType>?,
    @SerializedName("delivery_time_offset")
    @Expose
    val deliveryTimeOffset: Float?,
    @SerializedName("is_booking_available")
    @Expose
    val isBookingAvailable: Int?,
    @SerializedName("city")
    @Expose
    val cityId: String,
    @SerializedName("telephones")
    @Expose
    val telephones: List<String>?,
    @SerializedName("facebook")
    @Expose
    val facebookServer: String?,
    @SerializedName("facebook_id")
    @Expose
    val facebookIdServer: String?,
    @SerializedName("instagram")
    @Expose
    val instagramServer: String?,
    @SerializedName("tiktok")
    @Expose
    val tiktokServer: String?,
    @SerializedName("menu")
    @Expose
    val menuPdfUrl: String?,
    @SerializedName("site")
    @Expose
    val site: String?,
    @SerializedName("gallery")
    @Expose
    var gallery: List<String>?,
    @SerializedName("is_open")
    @Expose
    var isOpened: Boolean?,
    @SerializedName("cutlery_categories")
    @Expose
    var cutleryCategories: List<CutleryCategory>?,
    @SerializedName("categories_ids")
    val categoriesIds: List<Int?>?,
    @SerializedName("cutlery_categories_ids")
    val cutleryCategoriesIds: List<Int>?,
    @SerializedName("delivery_status")
    val deliveryStatus: Int?,
    @SerializedName("payment_types_ids")
    val paymentTypesIds: List<Int>?,
    @SerializedName("service_types_ids")
    val serviceTypesIds: List<Int>?,
    @SerializedName("is_order_available")
    val isOrderAvailable: Int?,
    var originDeliveryZones: List<DeliveryZone>?,
    var distance: Float = 0F,
    var superCategoriesIds: ArrayList<Int>? = null,
    var superCategories: ArrayList<SuperCategory>? = null,
    @SerializedName("is_tips_available")
    val isTipsAvailable: Int?,
    @SerializedName("max_cash_payment_sum")
    val maxCashPaymentSum: Int?
) : Parcelable {
    // The server sends availability as an integer, and only the value equal to
    // Constants.AVAILABLE_FOR_DELIVERY counts. isDeliveryAvailable(LatLng), hasDeliveryType,
    // containsDelivery and menuIsDelivery all depend on this flag.
    val isDeliveryAvailable: Boolean
        get() = isDeliveryAvailableServer == Constants.AVAILABLE_FOR_DELIVERY

    // A string that does not parse as a double falls back to Constants.EMPTY_LOCATION. The default
    // "0" parses to 0.0.
    val longitudeUi: Double
        get() = longitude.toDoubleOrNull() ?: Constants.EMPTY_LOCATION

    val latitudeUi: Double
        get() = latitude.toDoubleOrNull() ?: Constants.EMPTY_LOCATION

    val facebook: String
        get() = facebookServer ?: ""

    val instagram: String
        get() = instagramServer ?: ""

    val tiktok: String
        get() = tiktokServer ?: ""

    /** Share of an order, in percent, that may be paid with bonuses here. */
    val bonusPercent: Int?
        get() = bonus?.percent

    // Returns exactly two entries, the delivery schedule for date and then for the day after, with
    // null where no entry matches. If several entries share a weekday, the first one wins.
    fun getDeliveryWorkTimesByDate(date: Date? = Date()): ArrayList<PeriodWorkTime?> {
        val workTimes = arrayListOf<PeriodWorkTime?>()
        val periodWorkTimeCurrent = deliveryWorkTimePeriods?.firstOrNull { date?.isProperDayOfWeek(it.dayOfWeek) == true }
        val nextDay = date?.nextDay()
        val periodWorkTimeNext = deliveryWorkTimePeriods?.firstOrNull { nextDay?.isProperDayOfWeek(it.dayOfWeek) == true }

        workTimes.add(periodWorkTimeCurrent)
        workTimes.add(periodWorkTimeNext)

        return workTimes
    }

    // Same two-entry shape as the delivery variant but over the establishment hours. The status
    // checks read index 0 as today and use any over both entries.
    private fun getEstablishmentWorkTimesByDate(date: Date? = Date()): ArrayList<PeriodWorkTime?> {
        val workTimes = arrayListOf<PeriodWorkTime?>()
        val periodWorkTimeCurrent = workTimePeriods?.firstOrNull { date?.isProperDayOfWeek(it.dayOfWeek) == true }
        val nextDay = date?.nextDay()
        val periodWorkTimeNext = workTimePeriods?.firstOrNull { nextDay?.isProperDayOfWeek(it.dayOfWeek) == true }

        workTimes.add(periodWorkTimeCurrent)
        workTimes.add(periodWorkTimeNext)

        return workTimes
    }

    // Builds today's dated periods from periodsServer and, when today allows ordering for
    // tomorrow, appends tomorrow's first period dated against nextDay. It then drops reversed
    // periods.
    fun getWorkPeriods(todayWorkTime: PeriodWorkTime?, tomorrowWorkTime: PeriodWorkTime?, nextDay: Date?): ArrayList<Period?> {
        // periodsAll lives on the shared PeriodWorkTime entry, so it is rebuilt from scratch on
        // every call. Without this, the many repeated calls from the status getters would keep
        // appending duplicates.
        todayWorkTime?.periodsAll?.clear()
        todayWorkTime?.periodsAll = arrayListOf()
        todayWorkTime?.periodsServer?.let {
            todayWorkTime.periodsAll?.addAll(periodsMapper(it))
        }

        // add tomorrow time to one array
        if (todayWorkTime?.canOrderForTomorrow == true) {
            // Only the first of tomorrow's periods is used, so the picker offers just the earliest
            // slot of the next day.
            tomorrowWorkTime?.periodsServer?.firstOrNull()?.let {
                val periods = periodsMapper(periodWorkTimeToList(it), nextDay)
                todayWorkTime.periodsAll?.addAll(periods)
            }
        }

        return filteredWrongPeriods(todayWorkTime?.periodsAll)
    }

    // if the beginning of the period is greater than the end, we don't use this
    fun filteredWrongPeriods(periods: ArrayList<out Period?>?): ArrayList<Period?> {
        // A period missing either date is kept. For example, start 22:00 with end 20:00 on the
        // same day compares greater and is dropped.
        return periods?.filter { period: Period? ->
            if (period?.startDate != null && period.endDate != null) {
                when {
                    period.startDate!! > period.endDate!! -> false
                    else -> true
                }
            } else true
        } as ArrayList<Period?>? ?: arrayListOf()
    }

    // Answers whether date falls inside any of periods under the delivery schedule for that
    // weekday. With isWork set, a day marked as not working yields false before any range check.
    fun isActiveDeliveryPeriodWorkTime(periods: ArrayList<out Period?>?, date: Date? = Date(), isWork: Boolean = true): Boolean {
        val periodWorkTimeCurrent = deliveryWorkTimePeriods?.firstOrNull { date?.isProperDayOfWeek(it.dayOfWeek) == true }
        return when {
            // No schedule entry for the day, or no periods at all, is treated as active.
            periodWorkTimeCurrent == null || periods == null -> true
            isWork && periodWorkTimeCurrent?.isWork == false -> false
            else -> {
                // An empty periods list reaches this point and yields false.
                periods.forEach { period ->
                    if (date?.isInRange(period?.startDate, period?.endDate) == true) return true
                }
                false
            }
        }
    }

    // Mirrors isActiveDeliveryPeriodWorkTime but looks the weekday up in the establishment hours.
    fun isActiveEstablishmentPeriodWorkTime(periods: ArrayList<out Period?>?, date: Date? = Date(), isWork: Boolean = true): Boolean {
        val periodWorkTimeCurrent = workTimePeriods?.firstOrNull { date?.isProperDayOfWeek(it.dayOfWeek) == true }

        return when {
            periodWorkTimeCurrent == null || periods == null -> true
            isWork && periodWorkTimeCurrent?.isWork == false -> false
            else -> {
                periods.forEach { period ->
                    if (date?.isInRange(period?.startDate, period?.endDate) == true) return true
                }
                false
            }
        }
    }

    // Removes periods that already ended before date, so only current and upcoming ones remain.
    // Periods without an end date are kept.
    fun filteredPreviewPeriods(periods: ArrayList<Period?>?, date: Date = Date()): ArrayList<Period?> {
        return periods?.filter { period ->
            !(period?.endDate != null && period.endDate!! < date)
        } as ArrayList<Period?>
    }

    // nextDay is still passed when isNeedNextDate is false, but with a null tomorrow entry
    // getWorkPeriods appends nothing for it.
    fun extractEstablishmentWorkTimePeriods(date: Date? = Date(), isNeedNextDate: Boolean = true): ArrayList<Period?> {
        val periodWorkTimeCurrent = workTimePeriods?.firstOrNull { date?.isProperDayOfWeek(it.dayOfWeek) == true }
        val nextDay = date?.nextDay()
        val periodWorkTimeNext = if (isNeedNextDate) workTimePeriods?.firstOrNull { nextDay?.isProperDayOfWeek(it.dayOfWeek) == true }
        else null
        return getWorkPeriods(periodWorkTimeCurrent, periodWorkTimeNext, nextDay)
    }

    fun extractDeliveryWorkTimePeriods(date: Date? = Date(), isNeedNextDate: Boolean): ArrayList<Period?> {
        val periodWorkTimeCurrent = deliveryWorkTimePeriods?.firstOrNull { date?.isProperDayOfWeek(it.dayOfWeek) == true }
        val nextDay = date?.nextDay()
        val periodWorkTimeNext =
            if (isNeedNextDate) deliveryWorkTimePeriods?.firstOrNull { nextDay?.isProperDayOfWeek(it.dayOfWeek) == true }
            else null
        return getWorkPeriods(periodWorkTimeCurrent, periodWorkTimeNext, nextDay)
    }

    // The checks run in this order and the first match wins, so for example a single active period
    // reports Open before the Pause check is ever reached. Each helper re-extracts today's periods
    // and thereby rewrites periodsAll. Missing times fall back to "00:00".
    val establishmentCurrentWorkTimeStatus: WorkTimeStatus
        get() = when {
            isWorkEstablishmentWithoutPeriods() ->
                WorkTimeStatus.Open(
                    startTime = startFirstPeriod ?: "00:00",
                    endTime = endFirstPeriod ?: "00:00"
                )
            isWorkEstablishmentByPeriods() ->
                WorkTimeStatus.OpenByPeriods(R.string.establishment_open)
            // Start and end are taken from the appended periods whose dates fall on tomorrow,
            // which gives the hours the establishment reopens.
            isNotWorkTodayAndCanTomorrow() ->
                WorkTimeStatus.NotWork(
                    startTime = extractEstablishmentWorkTimePeriods()
                        .firstOrNull { it?.startDate?.isTomorrow() == true }?.start ?: "00:00",
                    endTime = extractEstablishmentWorkTimePeriods()
                        .firstOrNull { it?.endDate?.isTomorrow() == true }?.end ?: "00:00"
                )
            isNotWorkToday() ->
                WorkTimeStatus.NotWork(startTime = startFirstPeriod ?: "00:00", endTime = endFirstPeriod ?: "00:00")
            // Shows the start of the earliest period that has not ended yet, so while closed
            // between two periods the next opening time is displayed.
            isPause() ->
                WorkTimeStatus.Pause(R.string.establishment_open_from, value = filteredPreviewPeriods(extractEstablishmentWorkTimePeriods()).firstOrNull()?.start ?: "00:00")
            isOpenTomorrow() -> WorkTimeStatus.Tomorrow(R.string.establishment_accept_order)
            else -> WorkTimeStatus.Close(R.string.restaurant_closed)
        }

    // Open with a single period requires three things: exactly one period, the current time inside
    // it on a working day, and today or tomorrow being a working day.
    private fun isWorkEstablishmentWithoutPeriods(): Boolean {
        val periodsToday = extractEstablishmentWorkTimePeriods()

        return when {
            periodsToday.size != 1 -> false
            !isActiveEstablishmentPeriodWorkTime(periods = periodsToday) -> false
            !getEstablishmentWorkTimesByDate().any { it?.isWork == true } -> false
            else -> true
        }
    }

    // More than one period, the current time in one of them, and today marked as working.
    private fun isWorkEstablishmentByPeriods(): Boolean {
        val periodsToday = extractEstablishmentWorkTimePeriods()

        return when {
            periodsToday.size > 1
                    && isActiveEstablishmentPeriodWorkTime(periods = periodsToday)
                    && getEstablishmentWorkTimesByDate().firstOrNull()?.isWork == true -> true
            else -> false
        }
    }

    // True when today is a working day and some period, possibly tomorrow's appended one, has not
    // ended yet. Reached only after the open checks failed, which means the current time lies
    // outside every period.
    private fun isPause(): Boolean {
        return getEstablishmentWorkTimesByDate().firstOrNull()?.isWork == true
                && filteredPreviewPeriods(extractEstablishmentWorkTimePeriods()).isNotEmpty()
    }

    // Today is not a working day but allows ordering for tomorrow, and tomorrow is a working day.
    private fun isOpenTomorrow(): Boolean {
        val establishmentTimes = getEstablishmentWorkTimesByDate()

        return establishmentTimes.firstOrNull()?.isWork == false
                && establishmentTimes.firstOrNull()?.canOrderForTomorrow == true
                && (if (establishmentTimes.size > 1) establishmentTimes.lastOrNull() else null)?.isWork == true
    }

    // Matches a single period that the current time is outside of, on a schedule with a working
    // day, where today's entry explicitly disallows ordering for tomorrow. A null
    // canOrderForTomorrow leads to false.
    private fun isNotWorkToday(): Boolean {
        val periodsToday = extractEstablishmentWorkTimePeriods()
        val establishmentTimesByDate = workTimePeriods?.firstOrNull { Date().isProperDayOfWeek(it.dayOfWeek) }

        return when {
            periodsToday.size != 1 -> false
            isActiveEstablishmentPeriodWorkTime(periods = periodsToday) -> false
            !getEstablishmentWorkTimesByDate().any { it?.isWork == true } -> false
            Date().isInRange(startDate = periodsToday.firstOrNull()?.startDate, endDate = periodsToday.firstOrNull()?.endDate) -> false
            establishmentTimesByDate?.canOrderForTomorrow == false -> true
            else -> false
        }
    }

    // isClosed is true only when the last of today's periods, without tomorrow's, has ended. If
    // there are no periods it stays false, so this check does not match.
    private fun isNotWorkTodayAndCanTomorrow(): Boolean {
        val establishmentTimesByDate = workTimePeriods?.firstOrNull { Date().isProperDayOfWeek(it.dayOfWeek) }
        val isClosed = extractEstablishmentWorkTimePeriods(isNeedNextDate = false)
            .lastOrNull()?.endDate?.let { it < Date() } ?: false

        return when {
            !isClosed -> false
            establishmentTimesByDate?.isWork != true -> false
            establishmentTimesByDate?.canOrderForTomorrow != true -> false
            else -> true
        }
    }

    // Recomputed on every read from today's periods, including tomorrow's appended one when it
    // sorts first.
    private val startFirstPeriod: String?
        get() = extractEstablishmentWorkTimePeriods().firstOrNull()?.start

    private val endFirstPeriod: String?
        get() = extractEstablishmentWorkTimePeriods().firstOrNull()?.end

    // Pickup reads the establishment hours and every other type reads the delivery hours. Unlike
    // getWorkPeriods, this checks the day's isWork flags before adding any periods.
    fun getWorkTimePeriodsForPicker(date: Date? = Date(), type: WorkTimeType): ArrayList<Period?> {
        val workTimePeriods = arrayListOf<Period?>()

        val workTimePeriodsByType = when (type) {
            is WorkTimeType.Pickup -> this.workTimePeriods
            else -> deliveryWorkTimePeriods
        }

        val periodWorkTimeCurrent = workTimePeriodsByType?.firstOrNull { date?.isProperDayOfWeek(it.dayOfWeek) == true }
        val nextDay = date?.nextDay()
        val periodWorkTimeNext = workTimePeriodsByType?.firstOrNull { nextDay?.isProperDayOfWeek(it.dayOfWeek) == true }

        // today's periods
        if (periodWorkTimeCurrent?.isWork == true) {
            // Today's periods are added only on a working day. Null server entries are removed
            // first.
            periodWorkTimeCurrent.periodsServer?.filterNotNull()?.let { workTimePeriods.addAll(periodsMapper(
                it as ArrayList<Period>
            )) }
        }
        // add tomorrow time to one array
        if (periodWorkTimeCurrent?.canOrderForTomorrow == true && periodWorkTimeNext?.isWork == true) {
            periodWorkTimeNext.periodsServer?.filterNotNull()?.firstOrNull()?.let {
                val periods = periodsMapper(periodWorkTimeToList(it), date?.nextDay())
                workTimePeriods.addAll(periods)
            }
        }

        // First drops reversed periods, then those already over, so the picker never shows past
        // slots.
        return filteredPreviewPeriods(filteredWrongPeriods(workTimePeriods))
    }

    // Closed when the single period today neither counts as active nor contains the current time.
    // It is also closed when today is marked as not working and ordering for tomorrow is
    // disallowed.
    fun isEstablishmentClosed(): Boolean {
        val periodsToday = extractEstablishmentWorkTimePeriods()
        val establishmentTimesByDate = workTimePeriods?.firstOrNull { Date().isProperDayOfWeek(it.dayOfWeek) }

        if (periodsToday.size == 1
            && !isActiveEstablishmentPeriodWorkTime(periods = periodsToday)
            && !Date().isInRange(startDate = periodsToday.firstOrNull()?.startDate, endDate = periodsToday.firstOrNull()?.endDate)
        ) return true

        return establishmentTimesByDate?.isWork == false && establishmentTimesByDate?.canOrderForTomorrow == false
    }

    // Turns server periods with time strings into copies carrying startDate and endDate resolved
    // against date. A missing start or end is read as "00:00".
    fun periodsMapper(periodsServer: ArrayList<out Period?>?, date: Date? = Date()): ArrayList<Period> {
        return periodsServer?.map { period ->
            period?.let {
                val startDate = date.dateFromTimeString(it.start ?: "00:00")
                // An end of "00:00" is resolved against the following day. A period such as
                // 18:00–00:00 therefore ends after it starts and is not dropped by
                // filteredWrongPeriods.
                val endDate = if (it.end == "00:00") {
                    date?.nextDay().dateFromTimeString(it.end ?: "00:00")
                } else date.dateFromTimeString(it.end ?: "00:00")

                it.copy(startDate = startDate, endDate = endDate)
            }
        } as ArrayList<Period>
    }

    private fun periodWorkTimeToList(period: Period): ArrayList<Period> {
        val list = arrayListOf<Period>()
        list.add(period)
        return list
    }

    // Yields display strings, one per server entry, in the same order.
    val workTimes: List<String>
        get() = workTimesServer.map { workTime ->
            val formatter = SimpleDateFormat("HH:mm", Locale.US)
            // limit = 2 splits only at the first hyphen, so any further hyphens stay in the end
            // part and make its parse fail. For example, "09:00-18:00" is kept as is, while
            // "22:00-02:00" parses with start after end and becomes the fallback.
            workTime.split('-', limit = 2).let {
                try {
                    val startTime = it.getOrNull(0)
                    val endTime = it.getOrNull(1)
                    // A range that is reversed, ends at midnight, or cannot be parsed is shown as
                    // "10:00-23:00". A missing end is parsed as an empty string, which parse rejects.
                    if (formatter.parse(startTime) > formatter.parse(endTime ?: "") || endTime == "00:00") "10:00-23:00"
                    else workTime
                } catch (e: ParseException) {
                    "10:00-23:00"
                }
            }
        }

    // Recomputed on each read, so it reflects later changes to serviceTypesServer, including
    // selections made by setActiveDeliveryType.
    val serviceTypes: List<DeliveryServiceType>?
        get() = mapServiceTypes(serviceTypesServer)

    // Marks exactly the matching service types as selected and clears every other flag. The two
    // aggregator types are matched on the deliverySystem string, because the raw list still
    // carries them as DELIVERY_SYSTEM.
    fun setActiveDeliveryType(type: DeliveryType) {
        when (type) {
            DeliveryType.UKLON -> serviceTypesServer?.forEach {
                it.isSelected = it.deliverySystem == "UKLON".lowercase()
            }
            DeliveryType.NOVA_POSHTA -> serviceTypesServer?.forEach {
                it.isSelected = it.deliverySystem == "NOVA_POSHTA".lowercase()
            }
            else -> serviceTypesServer?.forEach {
                it.isSelected = it.deliveryType == type
            }
        }
    }

    val hasOriginDeliveryZones: Boolean
        get() = !originDeliveryZones.isNullOrEmpty()

    // Uses the mapped service types, so aggregator entries appear as UKLON or NOVA_POSHTA here
    // rather than DELIVERY_SYSTEM.
    fun getAvailableDeliveryTypes(): List<DeliveryType>? = serviceTypes?.map { it.deliveryType }

    // The menu is browse-only when there is no service type to order with or no payment type id.
    val isMenuViewOnly: Boolean
        get() {
            val availableDeliveryTypes = getAvailableDeliveryTypes()
            return when {
                availableDeliveryTypes.isNullOrEmpty() -> true
                paymentTypesIds.isNullOrEmpty() -> true
                else -> false
            }
        }

    val hasDelivery: Boolean
        get() = getAvailableDeliveryTypes()?.contains(DeliveryType.DELIVERY) == true

    val hasPickup: Boolean
        get() = getAvailableDeliveryTypes()?.contains(DeliveryType.PICKUP) == true

    val hasDeliverySystem: Boolean
        get() = getAvailableDeliveryTypes()?.contains(DeliveryType.UKLON) == true

    val hasRoomService: Boolean
        get() = getAvailableDeliveryTypes()?.contains(DeliveryType.ROOM_SERVICE) == true

    val hasDriveIn: Boolean
        get() = getAvailableDeliveryTypes()?.contains(DeliveryType.DRIVE_IN) == true

    val hasNovaPost: Boolean
        get() = getAvailableDeliveryTypes()?.contains(DeliveryType.NOVA_POSHTA) == true

    // These only-flags weigh pickup, delivery, drive-in and the UKLON system against each other.
    // Room service and Nova Poshta do not take part.
    val hasPickupOnly: Boolean
        get() = hasPickup && !hasDelivery && !hasDriveIn && !hasDeliverySystem

    val hasDeliveryOnly: Boolean
        get() = hasDelivery && !hasPickup && !hasDriveIn && !hasDeliverySystem

    val hasDriveInOnly: Boolean
        get() = hasDriveIn && !hasPickup && !hasDelivery && !hasDeliverySystem

    val hasDeliverySystemOnly: Boolean
        get() = hasDeliverySystem && !hasPickup && !hasDelivery && !hasDriveIn

    // Decides whether the selected service can take an order at date. periods overrides the
    // delivery periods used for DELIVERY, UKLON and a null type.
    fun isDeliveryWorking(
        date: Date = Date(),
        selectedDeliveryType: DeliveryType?,
        periods: ArrayList<out Period?>? = null
    ): Boolean = when {
        // Without any supported service type, nothing is working.
        !hasDelivery && !hasPickup && !hasRoomService && !hasDriveIn && !hasDeliverySystem -> false
        else -> when (selectedDeliveryType) {
            DeliveryType.PICKUP,
            DeliveryType.DRIVE_IN -> {
                hasPickup(date)
            }
            // Nova Poshta is treated as available regardless of time.
            DeliveryType.NOVA_POSHTA -> true
            DeliveryType.ROOM_SERVICE -> {
                hasRoomService(date)
            }
            else -> {
                // isWork = false skips the weekday's isWork flag, so only the time ranges decide.
                // Tomorrow's first period is included, so a slot chosen for tomorrow still counts.
                isActiveDeliveryPeriodWorkTime(
                    periods
                        ?: extractDeliveryWorkTimePeriods(isNeedNextDate = true),
                    date = date,
                    isWork = false
                )
            }
        }
    }

    // When the status is Tomorrow, the not-working-today flag is ignored. A date inside tomorrow's
    // appended period then counts as open for pickup. The periods are always extracted for the
    // current day, whatever nextDate is.
    private fun hasPickup(nextDate: Date): Boolean {
        if (!(hasPickup || hasDriveIn)) return false

        return isActiveEstablishmentPeriodWorkTime(
            extractEstablishmentWorkTimePeriods(),
            date = nextDate,
            isWork = establishmentCurrentWorkTimeStatus !is WorkTimeStatus.Tomorrow
        )
    }

    // Room service follows the establishment hours and also requires the weekday itself to be
    // working.
    private fun hasRoomService(nextDate: Date): Boolean {
        if (!hasRoomService) return false

        return isActiveEstablishmentPeriodWorkTime(
            extractEstablishmentWorkTimePeriods(),
            date = nextDate,
            isWork = true
        )
    }

    // distanceTo returns metres, and dividing by 1000 compares it against deliveryRadius in
    // kilometres. For example, 4500 m against a radius of 5 is 4.5 and therefore inside.
    private fun isDeliveryOutOfRadius(curLocation: LatLng): Boolean {
        val location = Location("").apply {
            latitude = curLocation.latitude
            longitude = curLocation.longitude
        }

        // With no establishment location, the position counts as out of radius.
        return getLocation()?.let { establishmentLocation ->
            location.distanceTo(establishmentLocation) / 1000 > deliveryRadius
        } ?: true
    }

    // Returns the cost to show, the amount still needed for free delivery, a free flag and the
    // minimum order. For example, a zone priced 50 with minimum 200 and free-from 500 at sum 300
    // gives cost 50, leftToFree 200, free false and minimum 200.
    fun deliveryCostInfo(
        sum: Double,
        curPosition: LatLng,
        deliverySystemEstimate: Double? = 0.0,
        deliveryType: String
    ): DeliveryCostInfo {
        val deliveryZone = getDeliveryZone(curPosition)
        val isDeliverySystem = deliveryType.equals("UKLON", true)
        // A zone with discount levels marks UKLON orders for special handling further down.
        val isWarningDelivery = !deliveryZone?.deliveryDiscountLevels.isNullOrEmpty()

        val deliveryCost = when {
            // UKLON prices come from the external estimate minus any zone discount. Every other
            // type uses the zone price, or the establishment default outside any zone.
            isDeliverySystem -> calculateDeliveryDiscount(sum, deliverySystemEstimate ?: 0.0, deliveryZone)
            else -> deliveryZone?.price ?: this.deliveryCost
        }

        // The zone value wins over the establishment value, and 0.0 is used when both are absent.
        val minDelivery = deliveryZone?.minOrderPrice ?: minOrderPrice ?: 0.0
        // With no free-delivery threshold from either source, the cost is returned unchanged.
        // leftToFree is then null, and delivery is free only if the cost is 0.
        val freeDeliveryMin = deliveryZone?.freeDeliveryPrice ?: freeDeliveryOrderCost ?: return DeliveryCostInfo(deliveryCost, null, deliveryCost == 0.0, minDelivery)
        val isFree = deliveryCost == 0.0 || minDelivery > freeDeliveryMin
        val leftToFree = freeDeliveryMin - sum
        // The charge is dropped once the sum reaches the threshold. UKLON orders in a discounted
        // zone always pay the discounted estimate instead.
        val cost =
            if ((isWarningDelivery && isDeliverySystem) || leftToFree > 0) deliveryCost
            else 0.0

        // For those discounted UKLON orders the free flag is set to true.
        val isFreeDelivery = if (isWarningDelivery && isDeliverySystem) true else isFree

        return DeliveryCostInfo(cost, leftToFree, isFreeDelivery, minDelivery)
    }

    // Applies the first discount level, in list order, whose order-sum threshold the sum reaches.
    // That makes the order of the levels matter. For example, estimate 120 with a level of 25%
    // from 400 at sum 450 gives 120 − 30 = 90.
    private fun calculateDeliveryDiscount(
        sum: Double,
        deliverySystemEstimate: Double,
        deliveryZone: DeliveryZone?
    ): Double {
        deliveryZone ?: return deliverySystemEstimate

        val discountAmount = deliveryZone.deliveryDiscountLevels?.firstOrNull { deliveryDiscount ->
            sum >= (deliveryDiscount.deliveryOrderSum?.toDouble() ?: 0.0)
        }?.deliveryDiscount?.let {
            deliverySystemEstimate * (it.toDouble() / 100)
        } ?: 0.0

        // If no level matches, the discount is 0.0 and the full estimate is returned.
        return deliverySystemEstimate - discountAmount
    }

    fun getDeliveryZoneId(curPosition: LatLng): Int? {
        return getDeliveryZone(curPosition)?.id
    }


    // Looks up the establishment's own zones as they were before the network merge, not the merged
    // list.
    fun getOriginDeliveryZoneId(curPosition: LatLng): Int? {
        return getDeliveryZone(curPosition, originDeliveryZones)?.id
    }

    fun getDeliveryZoneTimeOffset(curPosition: LatLng): Double? {
        return getDeliveryZone(curPosition)?.deliveryTimeOffset
    }

    // Zones are sorted by price, so where zones overlap the cheapest one containing the point is
    // returned. outerV2 is preferred over outer, and a zone with neither is skipped.
    private fun getDeliveryZone(deliveryLatLng: LatLng, deliveryZones: List<DeliveryZone>? = this.deliveryZones) =
        deliveryZones
            ?.sortedBy { it.price }
            ?.firstOrNull {
                val deliveryZoneCoordinates = it.outerV2?.let { outerV2 -> LocationUtils.parseAsCoordinates(outerV2) }
                    ?: it.outer?.let { outer -> LocationUtils.mapToCoordinate(outer) { lat, lng -> LatLng(lat, lng) } }
                    ?: return@firstOrNull false
                // Passing false makes PolyUtil use rhumb-line edges instead of geodesic ones.
                PolyUtil.containsLocation(deliveryLatLng, deliveryZoneCoordinates, false)
            }

    // Requires a delivery or UKLON service and the server availability flag before checking
    // geography.
    fun isDeliveryAvailable(curPosition: LatLng): Boolean {
        if (!(hasDelivery || hasDeliverySystem) || !isDeliveryAvailable) return false

        // The establishment's own zones are checked first, so the merged network zones do not
        // widen its delivery area.
        val deliveryZones = originDeliveryZones ?: this.deliveryZones

        // With no zones at all, the radius around the establishment decides.
        if (deliveryZones.isNullOrEmpty()) return !isDeliveryOutOfRadius(curPosition)

        return deliveryZones.any { deliveryZone ->
            val deliveryZoneCoordinates = deliveryZone.outerV2?.let { outerV2 -> LocationUtils.parseAsCoordinates(outerV2) }
                ?: deliveryZone.outer?.let { outer -> LocationUtils.mapToCoordinate(outer) { lat, lng -> LatLng(lat, lng) } }
                ?: return@any false
            PolyUtil.containsLocation(curPosition, deliveryZoneCoordinates, false)
        }
    }

    // DELIVERY additionally needs the server availability flag. Other types only need to be
    // offered.
    fun hasDeliveryType(type: DeliveryType) =
        type in getAvailableDeliveryTypes().orEmpty() &&
                (type != DeliveryType.DELIVERY || isDeliveryAvailable)

    // The coordinates come from the parsed getters, so unparseable strings give a location at
    // Constants.EMPTY_LOCATION rather than null.
    fun getLocation(): Location? {
        return try {
            val location = Location("")
            location.latitude = latitudeUi
            location.longitude = longitudeUi
            return location
        } catch (e: Exception) {
            return null
        }
    }

    fun containsDelivery(location: Location): Boolean {
        val zoneLocation = getLocation() ?: return false
        // Any non-null zone list, even an empty one, goes through isDeliveryAvailable, which falls
        // back to the radius when the list is empty. Without a zone list, the kilometre radius is
        // checked directly.
        val isInDeliveryBounds =
            if (deliveryZones != null) isDeliveryAvailable(LatLng(location.latitude, location.longitude))
            else zoneLocation.distanceTo(location) / 1000 <= deliveryRadius

        return isDeliveryAvailable && (hasDelivery || hasDeliverySystem) && isInDeliveryBounds
    }

    val menuIsDelivery: Boolean
        get() = isDeliveryAvailable

    // Only the first call saves the original zones. Later calls keep that saved list and replace
    // just deliveryZones.
    private fun setNetworkDeliveryZones(deliveryZones: List<DeliveryZone>) {
        originDeliveryZones = originDeliveryZones ?: this.deliveryZones
        this.deliveryZones = deliveryZones
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Gives every establishment in the list, including those without delivery, the same merged
         * zone list taken from establishments that deliver. The list itself is returned with its
         * elements changed in place.
         */
        fun List<EstablishmentDeliveryObject>.applyDeliveryZonesToEach(): List<EstablishmentDeliveryObject> {
            val deliveryZonesIds = hashSetOf<Int>()
            val stableEstablishmentsWithDelivery = filter {
                it.isDeliveryAvailable && (it.hasDelivery || it.hasDeliverySystem)
            }

            // Zones are gathered in list order, and a repeated zone id keeps only its first
            // occurrence.
            val allDeliveryZones = stableEstablishmentsWithDelivery.fold(arrayListOf<DeliveryZone>()) { acc, deliveryObject ->
                acc.addAll(deliveryObject.deliveryZones ?: listOf())
                acc
            }.filter {
                if (deliveryZonesIds.contains(it.id)) return@filter false
                deliveryZonesIds.add(it.id)
                true
            }

            forEach { deliveryObject -> deliveryObject.setNetworkDeliveryZones(allDeliveryZones) }

            return this
        }

        /**
         * Turns DELIVERY_SYSTEM items whose system is nova_poshta or uklon into copies with the
         * specific type. All other items pass through unchanged, and a null input gives null.
         */
        fun mapServiceTypes(input: List<DeliveryServiceType>?): List<DeliveryServiceType>? = input?.map { item ->
            return@map when (item.deliveryType) {
                DeliveryType.DELIVERY_SYSTEM -> {
                    when (item.deliverySystem) {
                        "NOVA_POSHTA".lowercase() -> {
                            item.copy(deliveryType = DeliveryType.NOVA_POSHTA)
                        }
                        "UKLON".lowercase() -> item.copy(deliveryType = DeliveryType.UKLON)
                        else -> item
                    }
                }
                else -> item
            }
        }
    }
}
