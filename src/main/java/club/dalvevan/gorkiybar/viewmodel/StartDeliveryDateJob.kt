/*
 * Recomputes delivery dates on each tick until tickerChannel closes, moving the chosen date
 * forward when it falls behind the earliest allowed one.
 */
package club.dalvevan.gorkiybar.viewmodel

import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.EstablishmentWorkTimeRange
import java.util.Date
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Updates the minimal and the chosen delivery dates on every ticker event
 *
 */
internal suspend fun startDeliveryDateJob(
    tickerChannel: ReceiveChannel<Unit>,
    model: DeliveryViewModel,
    timeRangeHolder: EstablishmentWorkTimeRange?,
) {
    for (event in tickerChannel) {

        model.timeOffSet = model.deliveryTimeOffset ?: 0
        // Example: an offset of 10 and a range of 5 give now plus 15 minutes plus one second; a
        // missing range counts as 5.
        val minDate = Date(System.currentTimeMillis() + (model.timeOffSet + (model.generalConfig.pages.viewsConfig.delivery?.deliveryTimeRange
            ?: 5)) * 60 * 1000 + 1000)

        // Takes the later of minDate and the work range's minTime.
        val deliveryMinDate = timeRangeHolder?.minTime?.let {
            if (minDate < it) it else minDate
        } ?: minDate
        model.deliveryMinDate = deliveryMinDate

        // With no date chosen, minDate is used, not the range-adjusted minimum.
        if (model.deliveryDate.value != null) {
            val currentChosenDeliveryTime = model.deliveryDate.value!!
            if (currentChosenDeliveryTime <= model.deliveryMinDate) {
                model.deliveryDate.value = model.deliveryMinDate
            }
        } else {
            model.deliveryDate.value = minDate
        }
    }
}
