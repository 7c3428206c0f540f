/*
 * Presents discount-type loyalty data: review eligibility needs a positive parsed discount, while
 * display text shows the raw discount string.
 */
package club.dalvevan.gorkiybar.utils.loyalty

import android.content.Context
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObjectResponse

class DiscountLoyaltyHelper(
    private val context: Context,
    val userData: UserDataObjectResponse?
) : ILoyaltyHelper {

    private fun getDiscount(): Double =
        try {
            // Keeps only digits and dots, so "10%" parses as 10.0; an empty result or "1.2.3"
            // throws and becomes 0.0.
            userData?.level?.discount?.filter { it.isDigit() || it == '.' }?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }

    override fun isEnoughForInAppReview(): Boolean = getDiscount() > 0.0

    override fun getLoyaltyTypeText(): String =
        context.getString(R.string.available_discount)

    /**
     * Unfiltered, so "10%" keeps its symbol here.
     */
    override fun getLoyaltyString(): String =
        userData?.level?.discount ?: "0"

    override fun getFullLoyaltyString(): String {
        return "${context.getString(R.string.available_discount)} ${getLoyaltyString()}"
    }
}
