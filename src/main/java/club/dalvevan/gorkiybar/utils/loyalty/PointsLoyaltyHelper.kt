/*
 * Presents points-type loyalty data: review eligibility depends on the balance, and display text
 * formats the balance without a trailing ".0".
 */
package club.dalvevan.gorkiybar.utils.loyalty

import android.content.Context
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.delivery.model.formatWithoutZero
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObjectResponse

class PointsLoyaltyHelper(
    private val context: Context,
    val userData: UserDataObjectResponse?
) : ILoyaltyHelper {

    /**
     * A missing balance counts as zero, so eligibility starts at exactly 50 points.
     */
    override fun isEnoughForInAppReview(): Boolean =
        (userData?.balance ?: 0.0) >= 50.0

    override fun getLoyaltyTypeText(): String = context.getString(R.string.available_points)

    override fun getLoyaltyString(): String = userData?.balance.pointsToString() ?: "0"

    override fun getFullLoyaltyString(): String =
        String.format(
            context.getString(R.string.points_amount),
            getLoyaltyString(),
            context.getString(R.string.main_bonus)
        )

    /**
     * Double.toString of a whole number ends in ".0", which the regex strips, so 120 prints as
     * "120"; a null balance gives null and the caller shows "0".
     */
    private fun Double?.pointsToString(): String? =
        this?.formatWithoutZero()?.toDouble()?.toString()?.replace("\\.0$".toRegex(), "")
}
