/*
 * Selects whether a period row shows pickup or delivery hours. Being Parcelable, it can go into a
 * Bundle.
 */
package club.dalvevan.gorkiybar.ui.screens.establishmentdetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class WorkTimeType: Parcelable {
    @Parcelize data object Pickup: WorkTimeType()
    @Parcelize data object Delivery: WorkTimeType()
}
