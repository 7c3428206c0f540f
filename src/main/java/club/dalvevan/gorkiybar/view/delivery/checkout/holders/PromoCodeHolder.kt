/*
 * Renders the promo code row from PromoState and sends the user's actions back as CheckoutEvent
 * values. New and Applied take every view setting from the state object, while Error uses fixed
 * values that leave the field editable. After the state is drawn, all three buttons get click
 * handlers, which do nothing when requestClick is null.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemPromoCodeBinding
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.PromoCode
import club.dalvevan.gorkiybar.view.delivery.checkout.promo.PromoState

/**
 * Row for entering, choosing or removing a promo code; the views follow the row's PromoState.
 */
class PromoCodeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = ItemPromoCodeBinding.bind(itemView)

    fun bind(model: PromoCode, requestClick: ((CheckoutEvent) -> Unit)?) {
        binding.apply {
            when (val state = model.promoState) {
                is PromoState.New -> {
                    tvPromoTitle.setText(state.title)
                    ivPromoApplied.isVisible = state.icAppliedVisibility
                    // Sets only the start drawable. state.startInputDrawable is a resource id, and
                    // the other sides get 0, which means no drawable.
                    etPromoCode.setCompoundDrawablesRelativeWithIntrinsicBounds(state.startInputDrawable, 0, 0, 0)
                    etPromoCode.isEnabled = state.etIsEnabled
                    btnAddPromo.visibility = state.addPromoBtnVisible
                    btnDeletePromo.visibility = state.deletePromoBtnVisible
                    tvSelectPromo.visibility = state.selectPromoContainerVisible
                    // New never shows a description, so text left from an earlier state is hidden.
                    tvPromoDescription.isVisible = false
                }
                is PromoState.Applied -> {
                    tvPromoTitle.setText(state.title)
                    ivPromoApplied.isVisible = state.icAppliedVisibility
                    // A null drawable id becomes 0, which clears the start drawable.
                    etPromoCode.setCompoundDrawablesRelativeWithIntrinsicBounds(state.startInputDrawable ?: 0, 0, 0, 0)
                    etPromoCode.isEnabled = state.etIsEnabled
                    btnAddPromo.visibility = state.addPromoBtnVisible
                    btnDeletePromo.visibility = state.deletePromoBtnVisible
                    tvSelectPromo.visibility = state.selectPromoContainerVisible
                    tvPromoDescription.text = state.description
                    // The description is hidden when it is null or empty, so an Applied state
                    // without text leaves no blank line.
                    tvPromoDescription.isVisible = !state.description.isNullOrEmpty()
                }
                is PromoState.Error -> {
                    // The code stays editable, so another one can be tried.
                    tvPromoTitle.setText(R.string.confirm_add_promo)
                    ivPromoApplied.isVisible = false
                    etPromoCode.isEnabled = true
                    btnAddPromo.visibility = View.VISIBLE
                    btnDeletePromo.visibility = View.GONE
                    tvSelectPromo.visibility = View.VISIBLE
                    tvPromoDescription.text = state.message
                    // A null or empty message hides the line; otherwise the error is shown under
                    // the field.
                    tvPromoDescription.isVisible = !state.message.isNullOrEmpty()
                }
            }
            btnAddPromo.setOnOneClickListener {
                // The typed code is trimmed and sent only if something is left. For example, "
                // abc " sends "abc", and spaces alone send nothing.
                etPromoCode.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let {
                    requestClick?.invoke(CheckoutEvent.AddPromoCode(it))
                }
            }
            btnDeletePromo.setOnOneClickListener {
                requestClick?.invoke(CheckoutEvent.DeletePromoCode)
            }
            // Asks for the promo code list screen; this holder does not receive the chosen code.
            tvSelectPromo.setOnOneClickListener {
                requestClick?.invoke(CheckoutEvent.ToPromoCodeFragment)
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup): RecyclerView.ViewHolder =
            PromoCodeHolder(
                ItemPromoCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            )
    }
}
