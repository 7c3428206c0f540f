/*
 * Renders one weekday row of an establishment's pickup or delivery schedule. The row position
 * becomes a date in the current week. That date selects both the periods to print and the
 * week-schedule entry that decides whether the day counts as open. A closed day shows a fixed
 * string instead of periods.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog.information.worktime

import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemWorkTimeBinding
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.ui.screens.establishmentdetails.WorkTimeType
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.getNameOfDay
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.isProperDayOfWeek

import java.util.Calendar

class WorkTimeHolder(private val binding: ItemWorkTimeBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        establishment: EstablishmentDeliveryObject,
        type: WorkTimeType,
        position: Int
    ) {

        val calendar = Calendar.getInstance()
        // Moves to the locale's first weekday of the current week, then adds the position in days;
        // with Monday first, position 2 gives Wednesday.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        calendar.add(Calendar.DAY_OF_YEAR, position)


        // Pickup uses the establishment's own hours; any other type uses the delivery hours. The
        // same false flag goes to both extractors.
        val (periods, weekSchedule) = if (type is WorkTimeType.Pickup) {
            Pair(
                establishment.extractEstablishmentWorkTimePeriods(
                    calendar.time,
                    false
                ),
                establishment.workTimePeriods
            )
        } else {
            Pair(
                establishment.extractDeliveryWorkTimePeriods(
                    calendar.time,
                    false
                ),
                establishment.deliveryWorkTimePeriods
            )
        }

        val periodTexts = periods.map { workTime ->
            binding.root.context.getString(R.string.periods_detail_establishment)
                .format(workTime?.start, workTime?.end)

        }

        val daySchedule = weekSchedule?.find { periodWorkTime ->
            calendar.time.isProperDayOfWeek(periodWorkTime.dayOfWeek)
        }
        // The day counts as open only if its entry is marked working and at least one server
        // period survives mapping and filtering; a missing entry counts as closed.
        val isSelectedWorking = daySchedule?.isWork == true
                && establishment.filteredWrongPeriods(establishment.periodsMapper(daySchedule.periodsServer))
            .isNotEmpty()

        binding.dayOfWeek.text = calendar.time.getNameOfDay()
        // Periods are joined with no separator, so any line breaks must come from the format
        // string; trimEnd drops trailing newlines.
        binding.periods.text = if (!isSelectedWorking) binding.root.context.getString(R.string.restaurant_closed)
        else periodTexts.joinToString(separator = "").trimEnd('\n')
    }
}
