/*
 * Shows the pickup section of the checkout list: the current establishment's name and address,
 * which can be tapped to send NavigateToChangeEstablishment. The bound item's general config
 * decides whether the extra address view is visible, when geocoding is available. It also picks
 * the background of the pickup address between two drawables, based on deliveryIsNetwork.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemServiceTypePickupBottomBinding
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders.servicetype.ServiceTypeItem
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

class PickupBottomCheckoutHolder(
    private val binding: ItemServiceTypePickupBottomBinding,
    private val viewModel: DeliveryViewModel,
    private val requestClick: ((CheckoutEvent) -> Unit)?
): RecyclerView.ViewHolder(binding.root) {
    fun bind(model: ServiceTypeItem.PickupBottom) {
        // If there is no current establishment, tvPickupAddress is left as it was, so a reused
        // holder keeps its previous text.
        val establishment = viewModel.currentEstablishmentEvent.value
        if (establishment != null) {
            // The address is added after a comma only when it is not empty. For example, title
            // "Central" with address "Main 5" gives "Central, Main 5", and with an empty address
            // it gives just "Central".
            val addressText = StringBuilder()
                .append(establishment.description.title)
                .append(if (establishment.description.address.isNotEmpty()) ", ${establishment.description.address}" else "")
                .toString()
            binding.tvPickupAddress.text = addressText
        }

        binding.tvPickupAddress.setOnOneClickListener {
            requestClick?.invoke(CheckoutEvent.NavigateToChangeEstablishment)
        }

        binding.tvAddress.visibility =
            if (model.generalConfig.isGeocodingAvailable) View.VISIBLE
            else View.GONE

        // Network delivery gets the secondary content background; all other cases get the default
        // one.
        if (model.generalConfig.deliveryIsNetwork) {
            binding.tvPickupAddress.background = ContextCompat.getDrawable(itemView.context, R.drawable.default_content_sec_bg)
        } else binding.tvPickupAddress.background = ContextCompat.getDrawable(itemView.context, R.drawable.default_content_bg)
    }
}
