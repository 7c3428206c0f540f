/*
 * Shows payment options, a change entry and a bank card row in one RecyclerView. getItemViewType
 * maps each PaymentMethodsType subclass to a ViewType constant, and onCreateViewHolder builds the
 * holder for that constant. onBindViewHolder then casts the item at the position back to the
 * subclass that holder expects. The view model goes to the payment and change holders, and the
 * click callback goes to the change and bank card holders. List updates are diffed on a background
 * thread through AsyncDifferConfig with DiffCallback.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.payment

import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.holders.BankCardHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.holders.ChangeHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.payment.holders.PaymentHolder
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

class PaymentMethodsAdapter(
    private val deliveryViewModel: DeliveryViewModel,
    private val requestClick: (CheckoutEvent) -> Unit
) : ListAdapter<PaymentMethodsType, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(DiffCallback()).build()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than payment or change falls to BankCardHolder, including
        // ITEM_VIEW_TYPE_BANK_CARD (3).
        return when (viewType) {
            ViewType.ITEM_VIEW_TYPE_PAYMENT -> PaymentHolder.from(parent, deliveryViewModel)
            ViewType.ITEM_VIEW_TYPE_CHANGE -> ChangeHolder.from(parent, deliveryViewModel, requestClick)
            else -> BankCardHolder.from(parent, requestClick)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds because the holder was created for the view type that getItemViewType
        // derived from this same item.
        when (holder) {
            is PaymentHolder -> holder.bind((currentList[position] as PaymentMethodsType.Payment).paymentType)
            is ChangeHolder -> holder.bind(currentList[position] as PaymentMethodsType.Change)
            is BankCardHolder -> holder.bind(currentList[position] as PaymentMethodsType.BankCard)
        }
    }

    /**
     * The when covers the sealed class fully, so it needs no else, and a new subclass fails to
     * compile until it is mapped here.
     */
    override fun getItemViewType(position: Int) = when (currentList[position]) {
        is PaymentMethodsType.Payment -> ViewType.ITEM_VIEW_TYPE_PAYMENT
        is PaymentMethodsType.Change -> ViewType.ITEM_VIEW_TYPE_CHANGE
        is PaymentMethodsType.BankCard -> ViewType.ITEM_VIEW_TYPE_BANK_CARD
    }

    class DiffCallback : DiffUtil.ItemCallback<PaymentMethodsType>() {
        /**
         * Identity uses equals: Payment is a plain class and compares by reference, while Change
         * and BankCard are data classes and compare by field.
         */
        override fun areItemsTheSame(oldItem: PaymentMethodsType, newItem: PaymentMethodsType) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: PaymentMethodsType, newItem: PaymentMethodsType) =
            when {
                // Payment rows count as unchanged only when selection, payment type and the fixed
                // id 0 all agree.
                oldItem is PaymentMethodsType.Payment && newItem is PaymentMethodsType.Payment -> {
                    (oldItem.paymentType.isSelected == newItem.paymentType.isSelected) and
                            (oldItem.paymentType == newItem.paymentType) and
                            (oldItem.id == newItem.id)
                }
                oldItem is PaymentMethodsType.Change && newItem is PaymentMethodsType.Change -> {
                    oldItem.stateError == newItem.stateError
                }
                oldItem is PaymentMethodsType.BankCard && newItem is PaymentMethodsType.BankCard -> {
                    // Only the card id is compared, so two null cards count as equal. Pairs of
                    // different subclasses reach the else branch and count as unchanged.
                    oldItem.bankCard?.id == newItem.bankCard?.id
                }
                else -> true
            }
    }
}
