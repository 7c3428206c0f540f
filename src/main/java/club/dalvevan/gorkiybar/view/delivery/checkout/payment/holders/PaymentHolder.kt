/*
 * Shows one payment option of the checkout list with its title, radio state and an icon. The icon
 * is the cash one only for CASH and the online one for every other type. Selection goes to
 * DeliveryViewModel.updateSelectedPayment with the option id. The holder never sets isSelected
 * itself, so the checked state shown always comes from the model on each bind.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.payment.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemCheckoutBinding
import club.dalvevan.gorkiybar.models.PaymentMethodType
import club.dalvevan.gorkiybar.models.PaymentType
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

class PaymentHolder(
    itemView: View,
    private val deliveryViewModel: DeliveryViewModel,
) : RecyclerView.ViewHolder(itemView) {
    val binding: ItemCheckoutBinding = ItemCheckoutBinding.bind(itemView)

    fun bind(model: PaymentType) {
        binding.title.text = model.description.title
        binding.radioBtn.isChecked = model.isSelected
        if (model.paymentType == PaymentMethodType.CASH) {
            binding.image.setImageResource(R.drawable.ic_cash_payment)
        } else {
            binding.image.setImageResource(R.drawable.ic_online_payment)
        }
        binding.radioButtonContainer.setOnClickListener {
            // Tapping the option that is already selected does nothing, so the view model is not
            // asked to reselect it.
            if (model.isSelected) return@setOnClickListener
            deliveryViewModel.updateSelectedPayment(model.id)
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            deliveryViewModel: DeliveryViewModel,
        ): RecyclerView.ViewHolder {
            // The view is inflated unattached and then bound again inside the constructor.
            val viewItem =
                ItemCheckoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            return PaymentHolder(viewItem, deliveryViewModel)
        }
    }
}
