/*
 * Lists an establishment's weekly hours in up to two blocks, pickup first and then delivery. Each
 * block is a TitlePeriodsView heading followed by seven PeriodView rows with indexes 0 to 6. A
 * block appears only when the matching hasPickup or hasDelivery flag is true, and if both are
 * false the Column stays empty.
 */
package club.dalvevan.gorkiybar.ui.screens.establishmentdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

@Composable
fun WorkTimeView(
    establishment: EstablishmentDeliveryObject,
) {
    Column() {
        if (establishment.hasPickup) {
            // The pickup block uses the establishment_work_time heading, and its PeriodView calls
            // leave workTimeType to that function's default.
            TitlePeriodsView(
                resId = R.string.establishment_work_time
            )

            // One row per day of the week
            (0..6).forEach { index ->
                PeriodView(
                    establishment = establishment,
                    workTimeIndex = index
                )
            }
        }

        // The 24dp gap appears only when both blocks are shown, so a lone block gets no stray
        // space above or below it.
        if (establishment.hasPickup && establishment.hasDelivery) {
            Spacer(modifier = Modifier.height(24.dp))
        }

        if (establishment.hasDelivery) {
            TitlePeriodsView(
                resId = R.string.establishment_delivery_time
            )

            (0..6).forEach { index ->
                PeriodView(
                    establishment = establishment,
                    workTimeIndex = index,
                    workTimeType = WorkTimeType.Delivery
                )
            }
        }
    }
}
