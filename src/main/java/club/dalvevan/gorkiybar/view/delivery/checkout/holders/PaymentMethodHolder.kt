/*
 * Turns a PaymentMethod row into a list for PaymentMethodsAdapter: payment types first, then a
 * change entry for cash delivery, then the saved bank card. The selection is read from and written
 * to DeliveryViewModel.paymentId, and clicks inside the list go out through requestClick.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.Utils
import club.dalvevan.gorkiybar.databinding.ItemPaymentMethodBinding
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.models.PaymentMethodType
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.PaymentMethod
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.PaymentMethodsAdapter
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.PaymentMethodsType
import club.dalvevan.gorkiybar.viewmodel.ChangeValidationStatus
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

/**
 * Row with the establishment's payment types. Cash on delivery adds the change field, a saved-card
 * payment adds the bank card row. With the black list flag only online payment is offered.
 */
class PaymentMethodHolder(
    itemView: View,
    private val deliveryViewModel: DeliveryViewModel,
    requestClick: ((CheckoutEvent) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    val binding = ItemPaymentMethodBinding.bind(itemView)

    /**
     * One adapter is made per holder, once. If requestClick is null, its events go nowhere.
     */
    private val adapter = PaymentMethodsAdapter(deliveryViewModel) { requestClick?.invoke(it) }

    init {
        binding.paymentMethodsRv.adapter = adapter
    }

    fun bind(model: PaymentMethod) {
        binding.tvPaymentTitle.text = model.section?.let {
            Utils.getTitleFromConfig(it.allTranslations, it.translations?.title, binding.root.context)
        } ?: binding.root.context.getString(R.string.checkout_payment_method)

        // orEmpty treats missing payment types as none. With isBlackList only CASH entries are
        // dropped; for example, CASH id 1 and CARD id 2 leave just id 2.
        val paymentTypes = model.establishment.paymentTypes.orEmpty()
            .filter { !model.isBlackList || it.paymentType != PaymentMethodType.CASH }
        if (paymentTypes.isEmpty()) {
            // An empty list is submitted so a recycled holder does not keep the previous row's
            // entries.
            adapter.submitList(emptyList())
            return
        }
        // A selection that is not offered here falls back to the first payment type shown.
        val selected = paymentTypes.firstOrNull { it.id == deliveryViewModel.paymentId }
        if (selected == null) {
            // The bind stops here without submitting a list, leaving whatever the adapter showed
            // before.
            deliveryViewModel.updateSelectedPayment(paymentTypes.first().id)
            return
        }
        // isSelected is set on the establishment's own payment type objects, so exactly one of the
        // shown types is marked.
        paymentTypes.forEach { it.isSelected = it.id == selected.id }

        val items = arrayListOf<PaymentMethodsType>()
        paymentTypes.forEach { items.add(PaymentMethodsType.Payment(it)) }
        // The change entry appears only for cash with DELIVERY. Its flag is true when the current
        // change amount does not validate as OK.
        if (selected.paymentType == PaymentMethodType.CASH && deliveryViewModel.deliveryType == DeliveryType.DELIVERY) {
            items.add(
                PaymentMethodsType.Change(
                    deliveryViewModel.changeValidation(deliveryViewModel.change) != ChangeValidationStatus.OK
                )
            )
        }
        // A null paymentTypeV2 counts as not a saved-card payment.
        if (selected.paymentTypeV2?.isSavedCardPayment == true) {
            items.add(model.bankCard)
        }
        adapter.submitList(items)
    }

    companion object {
        fun from(
            parent: ViewGroup,
            deliveryViewModel: DeliveryViewModel,
            requestClick: ((CheckoutEvent) -> Unit)?
        ): RecyclerView.ViewHolder =
            PaymentMethodHolder(
                ItemPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
                deliveryViewModel,
                requestClick
            )
    }
}
