/*
 * Binds the cash-change input row of checkout to DeliveryViewModel. After each edit, the text is
 * parsed as an integer and, when it parses, stored as the view model's change. For delivery paid
 * in cash, the edit is also checked with changeValidation. The result recolours the field and is
 * sent as UpdateStateBtnConfirm through requestClick. bind installs the watcher before restoring a
 * stored amount, so the restored text passes through the same validation path.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.payment.holders

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemPaymentChangeBinding
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.models.PaymentMethodType
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.PaymentMethodsType
import club.dalvevan.gorkiybar.viewmodel.ChangeValidationStatus
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

class ChangeHolder(
    itemView: View,
    private val deliveryViewModel: DeliveryViewModel,
    private val requestClick: ((checkoutEvent: CheckoutEvent) -> Unit)?,
) : RecyclerView.ViewHolder(itemView) {
    val binding: ItemPaymentChangeBinding = ItemPaymentChangeBinding.bind(itemView)

    fun bind(change: PaymentMethodsType.Change) {
        // On delivery, the first background and confirm state come from the model's stateError
        // flag rather than from the field text; for example, stateError true paints the error
        // background and sends state false.
        if (deliveryViewModel.deliveryType == DeliveryType.DELIVERY) updateBackgroundChangeField(!change.stateError)
        // This runs before setText below, so the restored value triggers afterTextChanged and is
        // validated again.
        initTextChangedListener()
        // Only a positive stored amount that validates as OK is written into the field; a value of
        // 0 or an invalid one leaves the text untouched.
        if (deliveryViewModel.changeValidation(deliveryViewModel.change) == ChangeValidationStatus.OK &&
            deliveryViewModel.change > 0
        ) {
            binding.etChange.setText(deliveryViewModel.change.toString())
        }
    }

    private fun initTextChangedListener() {
        binding.etChange.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // For example, " 500 " parses to 500, while empty text, letters or a number
                    // beyond Int range give null.
                    val changeCandidate = s?.toString()?.trim()?.toIntOrNull()
                    val changeStatus = changeCandidate?.let { deliveryViewModel.changeValidation(it) }
                    // A null candidate gives a null status, so unparseable text counts as invalid.
                    val isValid = changeStatus == ChangeValidationStatus.OK
                    // Validation highlighting only applies to cash payment on delivery
                    if (deliveryViewModel.deliveryType == DeliveryType.DELIVERY &&
                        deliveryViewModel.paymentType == PaymentMethodType.CASH
                    ) {
                        // An unparseable entry marks the field invalid here, but the stored change
                        // keeps its last parsed value because null is never assigned.
                        updateBackgroundChangeField(isValid)
                        changeCandidate?.let { parsedChange ->
                            deliveryViewModel.change = parsedChange
                        }
                    } else {
                        // Outside cash delivery, the value is stored without touching the
                        // background or the confirm button.
                        changeCandidate?.let { parsedChange ->
                            deliveryViewModel.change = parsedChange
                        }
                    }
                }
            },
        )
    }

    /**
     * state true means valid: it enables confirmation and uses the normal background, while false
     * sends the disabled state and the error background.
     */
    private fun updateBackgroundChangeField(state: Boolean) {
        requestClick?.invoke(
            CheckoutEvent.UpdateStateBtnConfirm(
                state = state,
            ),
        )
        binding.root.context?.let { ctx ->
            val bgDrawable = ContextCompat.getDrawable(
                ctx,
                if (state) R.drawable.text_field_background else R.drawable.text_field_error_bg,
            )
            binding.etChange.background = bgDrawable
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            deliveryViewModel: DeliveryViewModel,
            requestClick: ((checkoutEvent: CheckoutEvent) -> Unit)?,
        ): RecyclerView.ViewHolder {
            // The inflated view is unattached; the holder rebinds it with
            // ItemPaymentChangeBinding.bind.
            val viewChange =
                ItemPaymentChangeBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            return ChangeHolder(itemView = viewChange, deliveryViewModel, requestClick)
        }
    }
}
