/*
 * Binds the pickup row of the checkout list by showing its title and selection state. If the row
 * is already selected when bound, it tells the checkout to hide the delivery sum. A tap on the row
 * makes pickup the view model's active delivery type and then asks the checkout to react. The
 * description shows the current establishment's address.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.databinding.ItemServiceTypePickupBinding
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders.servicetype.ServiceTypeItem
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

class PickupCheckoutHolder(
  private val binding: ItemServiceTypePickupBinding,
  val viewModel: DeliveryViewModel,
  val requestClick: ((checkoutEvent: CheckoutEvent) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(model: ServiceTypeItem.Pickup) {
    with(binding) {
      title.text = model.type.description?.title
      radioBtn.isChecked = model.type.isSelected
      // При первой загрузке чекаута
      // проверяем на выбранный сервис и в прослушку Event
      if (model.type.isSelected) requestClick?.invoke(
        CheckoutEvent.DeliverySumVisibility(View.GONE)
      )

      binding.radioButtonContainer.setOnOneClickListener {
        // Tapping the row that is already selected does nothing, so no repeat type change or event
        // is sent.
        if(model.type.isSelected) return@setOnOneClickListener
        viewModel.setActiveDeliveryType(model.type.deliveryType, true, model.type.id)
        // The view model switches type even when no establishment is loaded; in that case only the
        // ChangeDeliveryType event is skipped.
        if(viewModel.currentEstablishmentEvent.value == null) return@setOnOneClickListener
        requestClick?.invoke(CheckoutEvent.ChangeDeliveryType)
      }
      // The address is set only when an establishment exists; otherwise the view keeps whatever
      // text it already had.
      viewModel.currentEstablishmentEvent.value?.let {
        description.text = it.description.address
      }
    }
  }
}
