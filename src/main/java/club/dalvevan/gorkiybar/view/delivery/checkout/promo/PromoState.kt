/*
 * Models the three states of the checkout promo code input as a sealed hierarchy. New and Applied
 * carry values ready for views: string and drawable resource ids, View visibility constants and
 * enabled flags. Applied reverses New's add, delete and selector visibilities and disables the
 * input. Error holds only an optional message and code.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.promo

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import club.dalvevan.gorkiybar.R

sealed class PromoState {

    /**
     * Defaults describe an editable input with the add button and selector shown and the delete
     * button hidden.
     */
    data class New(
        @StringRes val title: Int = R.string.confirm_add_promo,
        val icAppliedVisibility: Boolean = false,
        @DrawableRes val startInputDrawable: Int = R.drawable.ic_promo_applied,
        val etIsEnabled: Boolean = true,
        val addPromoBtnVisible: Int = View.VISIBLE,
        val deletePromoBtnVisible: Int = View.GONE,
        val selectPromoContainerVisible: Int = View.VISIBLE
    ) : PromoState()

    data class Applied(
        @StringRes val title: Int = R.string.confirm_promo_applied,
        val icAppliedVisibility: Boolean = true,
        @DrawableRes val startInputDrawable: Int? = null,
        val etIsEnabled: Boolean = false,
        val addPromoBtnVisible: Int = View.GONE,
        val deletePromoBtnVisible: Int = View.VISIBLE,
        val selectPromoContainerVisible: Int = View.GONE,
        val description: String? = null,
        val iconUrl: String? = null,
        val isAuto: Boolean = false
    ) : PromoState()

    data class Error(
        val message: String? = null,
        val code: String? = null
    ) : PromoState()
}
