/*
 * Holds the current user's loyalty data and picks a discount or points implementation for it,
 * caching that choice until the next setup call.
 */
package club.dalvevan.gorkiybar.utils.loyalty

import android.content.Context
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObjectResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoyaltyHelper @Inject constructor(
    val context: Context,
    val generalConfig: GeneralConfig
) {

    private var userData: UserDataObjectResponse? = null

    private var _value: ILoyaltyHelper? = null

    val isDiscount: Boolean
        get() = userData?.loyaltyType == "discount"

    /**
     * If setup was never called, userData is null, so first access builds and caches a points
     * helper.
     */
    val value: ILoyaltyHelper
        get() = _value ?: initHelperValue()

    fun isEnoughForInAppReview() = value.isEnoughForInAppReview()

    /**
     * Rebuilds the cached helper at once so value matches the new loyalty type; returns itself for
     * chaining.
     */
    fun setup(userData: UserDataObjectResponse?): LoyaltyHelper {
        this.userData = userData
        initHelperValue()
        return this
    }

    private fun initHelperValue(): ILoyaltyHelper {
        val helper = if (isDiscount) {
            DiscountLoyaltyHelper(context, userData)
        } else {
            PointsLoyaltyHelper(context, userData)
        }
        _value = helper
        return helper
    }
}
