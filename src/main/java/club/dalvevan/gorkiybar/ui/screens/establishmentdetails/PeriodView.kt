/*
 * Renders one row of the weekly hours, with the day's name on the left and either its open periods
 * or the closed text on the right. The periods come from the pickup or delivery schedule for that
 * date. Whether the day is open is decided separately, from that day's entry in the same schedule.
 */
package club.dalvevan.gorkiybar.ui.screens.establishmentdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.ui.theme.GeneralTheme
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.getNameOfDay
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.isProperDayOfWeek
import java.util.Calendar

/**
 * One day of the week (the locale's first day plus workTimeIndex) with its periods, or "Closed".
 * Pickup rows use the establishment's hours, delivery rows the delivery hours.
 */
@Composable
fun PeriodView(
    establishment: EstablishmentDeliveryObject,
    workTimeIndex: Int,
    workTimeType: WorkTimeType = WorkTimeType.Pickup
) {
    // Setting DAY_OF_WEEK to firstDayOfWeek moves to the first day of the current week, and adding
    // workTimeIndex days picks the row's day; in a Monday-first locale, index 2 gives Wednesday.
    val calendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
        add(Calendar.DAY_OF_YEAR, workTimeIndex)
    }
    // Each branch pairs the periods for that date with the schedule they came from, so the lookup
    // below reads the same source.
    val (periods, schedule) = if (workTimeType is WorkTimeType.Pickup) {
        establishment.extractEstablishmentWorkTimePeriods(calendar.time, false) to establishment.workTimePeriods
    } else {
        establishment.extractDeliveryWorkTimePeriods(calendar.time, false) to establishment.deliveryWorkTimePeriods
    }
    val day = schedule?.find { calendar.time.isProperDayOfWeek(it.dayOfWeek) }
    // The day counts as open only if its entry is marked working and at least one server period
    // survives periodsMapper and filteredWrongPeriods; a missing entry means closed.
    val isWorking = day?.isWork == true &&
        establishment.filteredWrongPeriods(establishment.periodsMapper(day.periodsServer)).isNotEmpty()
    val periodFormat = stringResource(R.string.periods_detail_establishment)
    val text = if (isWorking) {
        // The formatted periods are joined with no separator, and trailing newlines are trimmed so
        // no blank line follows the last period.
        periods.joinToString(separator = "") { periodFormat.format(it?.start, it?.end) }.trimEnd('\n')
    } else {
        stringResource(R.string.restaurant_closed)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = calendar.time.getNameOfDay(),
            color = colorResource(R.color.text),
            style = GeneralTheme.typography.defaultRegular
        )
        Text(
            text = text,
            color = colorResource(if (isWorking) R.color.text else R.color.disabled),
            style = GeneralTheme.typography.defaultRegular,
            textAlign = TextAlign.End
        )
    }
}
