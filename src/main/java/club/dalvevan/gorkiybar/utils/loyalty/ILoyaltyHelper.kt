/*
 * Common contract for loyalty display text and review eligibility, implemented per loyalty type.
 */
package club.dalvevan.gorkiybar.utils.loyalty

interface ILoyaltyHelper {

    fun isEnoughForInAppReview() : Boolean

    fun getLoyaltyTypeText() : String

    fun getLoyaltyString() : String

    fun getFullLoyaltyString() : String
}
