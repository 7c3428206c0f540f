/*
 * Parcelable pairing of a tip percent with its value as text.
 */
package club.dalvevan.gorkiybar.models.ordertable.tips

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendedTipsUi (
    val tipPercent: Int,
    val tipValue: String
) : Parcelable
