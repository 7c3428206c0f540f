/*
 * Renders the bank-card row of the checkout payment list. When the model carries a saved card, it
 * shows the masked number, the card-type logo and a clear button; otherwise it shows the add-card
 * container. Taps are not handled here but are sent as CheckoutEvent values through the optional
 * requestClick callback, so a null callback makes the row do nothing. Instances are built through
 * from, which inflates the layout unattached, as RecyclerView requires.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.payment.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemPaymentBankCardBinding
import club.dalvevan.gorkiybar.ui.screens.bankcards.getBankCardImage
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.PaymentMethodsType

class BankCardHolder(
    private val binding: ItemPaymentBankCardBinding,
    private val requestClick: ((checkoutEvent: CheckoutEvent) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: PaymentMethodsType.BankCard) {
        // Both containers are toggled in each branch because holders are recycled: a row that
        // showed a card must hide that container again when it is bound to a model without one.
        model.bankCard?.let { bankCard ->
            binding.addBankCardContainer.visibility = View.GONE
            binding.selectedBankCardContainer.visibility = View.VISIBLE
            // The bank_card format string gets the four-dot resource and the card mask as its two
            // arguments, in that order.
            binding.tvBankCardNumber.text =
                String.format(
                    binding.root.resources.getString(R.string.bank_card),
                    binding.root.resources.getString(R.string.bank_card_four_dots),
                    bankCard.cardMask,
                )
            // getBankCardImage maps the card type to a drawable resource id, which is then loaded
            // with the row's context.
            binding.ivBankCardLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    getBankCardImage(bankCard.cardType),
                ),
            )
            binding.ivClearBankCard.setOnOneClickListener {
                requestClick?.invoke(CheckoutEvent.DeleteBankCard)
            }
        } ?: run {
            binding.selectedBankCardContainer.visibility = View.GONE
            binding.addBankCardContainer.visibility = View.VISIBLE
        }
        // This listener is set whether or not a card is present, so both states of the row send
        // ChooseBankCard.
        binding.root.setOnOneClickListener {
            requestClick?.invoke(CheckoutEvent.ChooseBankCard)
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            requestClick: ((CheckoutEvent) -> Unit)?,
        ): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding =
                ItemPaymentBankCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            return BankCardHolder(binding, requestClick)
        }
    }
}
