/*
 * Binds a general delivery-type row in the checkout list. It picks an icon by delivery type, shows
 * the title and selection state, and lets a tap make this type active in the view model. If the
 * row is already selected when bound, it tells the checkout whether the delivery sum should be
 * visible, so the first checkout load matches the stored choice. Types outside the listed branches
 * get no icon change and send no visibility event.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemCheckoutBinding
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders.servicetype.ServiceTypeItem
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

class ServiceTypeCheckoutHolder(
  private val binding: ItemCheckoutBinding,
  val viewModel: DeliveryViewModel,
  val requestClick: ((checkoutEvent: CheckoutEvent) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(model: ServiceTypeItem.Type) {
    with(binding) {
      // DRIVE_IN and ROOM_SERVICE hide the delivery sum, while DELIVERY, UKLON and NOVA_POSHTA
      // show it. For example, binding a selected DELIVERY row sends
      // DeliverySumVisibility(VISIBLE).
      when (model.type.deliveryType) {
        DeliveryType.DRIVE_IN -> {
          image.setImageResource(R.drawable.ic_type_drive_in)
          if (model.type.isSelected) requestClick?.invoke(
            CheckoutEvent.DeliverySumVisibility(View.GONE)
          )
        }
        DeliveryType.ROOM_SERVICE -> {
          image.setImageResource(R.drawable.ic_type_room_service)
          if (model.type.isSelected) requestClick?.invoke(
            CheckoutEvent.DeliverySumVisibility(View.GONE)
          )
        }
        DeliveryType.DELIVERY -> {
          image.setImageResource(R.drawable.ic_type_delivery)
          // При первой загрузке чекаута
          // проверяем на выбранный сервис и в прослушку Event
          if (model.type.isSelected) requestClick?.invoke(
            CheckoutEvent.DeliverySumVisibility(View.VISIBLE)
          )
        }

        DeliveryType.UKLON -> {
          // Проверить ic
          image.setImageResource(R.drawable.ic_type_delivery_system)
          // При первой загрузке чекаута
          // проверяем на выбранный сервис и в прослушку Event
          if (model.type.isSelected)
            requestClick?.invoke(CheckoutEvent.DeliverySumVisibility(View.VISIBLE))
        }
        DeliveryType.NOVA_POSHTA -> {
          image.setImageResource(R.drawable.ic_type_nova_post)
          // При первой загрузке чекаута
          // проверяем на выбранный сервис и в прослушку Event
          if (model.type.isSelected) requestClick?.invoke(
            CheckoutEvent.DeliverySumVisibility(View.VISIBLE)
          )
        }
        else -> Unit
      }
      title.text = model.type.description?.title
      radioBtn.isChecked = model.type.isSelected

      binding.radioButtonContainer.setOnOneClickListener {
        // A tap on the row that is already selected returns early, so choosing it again sends
        // nothing.
        if(model.type.isSelected) return@setOnOneClickListener
        viewModel.setActiveDeliveryType(model.type.deliveryType, true, model.type.id)
        // The view model is updated first, and the ChangeDeliveryType event is sent only once an
        // establishment is loaded, the same as in PickupCheckoutHolder.
        if(viewModel.currentEstablishmentEvent.value == null) return@setOnOneClickListener
        requestClick?.invoke(CheckoutEvent.ChangeDeliveryType)
      }
    }
  }
}
