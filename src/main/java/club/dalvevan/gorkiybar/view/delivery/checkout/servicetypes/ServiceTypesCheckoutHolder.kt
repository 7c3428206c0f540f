/*
 * Renders the checkout block where the customer picks how to receive the order: a header, then a
 * nested list of the current establishment's service types followed by one bottom panel. bind
 * makes sure at least one service type is marked selected when any exist, reports that choice to
 * the view model, and turns each type into a ServiceTypeItem row. Selection lives in the
 * isSelected flags of the establishment's service type objects and in the view model's active
 * delivery type. initRv attaches a new adapter on every bind, and from inflates the layout and
 * builds the holder.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.Utils
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.databinding.ItemServiceTypesBinding
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.usecases.library.customviews.DividerItemDecorator
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.ReceiveMethod
import club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders.servicetype.ServiceTypeItem
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

class ServiceTypesCheckoutHolder(
    itemView: View, private val deliveryViewModel: DeliveryViewModel,
    private val requestClick: (CheckoutEvent) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    val binding = ItemServiceTypesBinding.bind(itemView)

    fun bind(
        model: ReceiveMethod,
        generalConfig: GeneralConfig
    ) {
        // Hidden only when a section exists and its showHeaders is false or null; with no section
        // the header is shown.
        binding.obtainTitle.visibility =
            if (model.section == null || model.section?.showHeaders == true) View.VISIBLE else View.GONE
        // The title comes from the section's translations, falling back to the default
        // receive-method string.
        binding.obtainTitle.text = model.section?.let {
            Utils.getTitleFromConfig(
                it.allTranslations,
                it.translations?.title,
                binding.root.context
            )
        } ?: binding.root.context.resources.getString(R.string.order_receive_method)
        // With no current establishment the header is still set, but the list is not rebuilt.
        val establishment = deliveryViewModel.currentEstablishmentEvent.value ?: return
        val listUi = arrayListOf<ServiceTypeItem>()
        // This runs before the selection checks so that they see the establishment after the view
        // model's delivery type is applied.
        establishment.setActiveDeliveryType(deliveryViewModel.deliveryType)
        // Nothing selected yet: fall back to the configured default, then to the first type
        if (establishment.serviceTypes?.firstOrNull { it.isSelected } == null) {
            // Every flag is reset here, and several types may end up selected if several have
            // default == 1; later lookups take the first selected one.
            establishment.serviceTypes?.forEach { it.isSelected = (it.default == 1) }
        }
        if (establishment.serviceTypes?.firstOrNull { it.isSelected } == null) {
            establishment.serviceTypes?.firstOrNull()?.let {
                it.isSelected = true
            }
        }
        establishment.serviceTypes?.firstOrNull { it.isSelected }?.let {
            // The selection is written back to the view model along with its id.
            deliveryViewModel.setActiveDeliveryType(it.deliveryType, serviceTypeId = it.id)
        }
        establishment.serviceTypes?.forEach {
            // PICKUP and any type not listed here become Pickup rows.
            when (it.deliveryType) {
                DeliveryType.DELIVERY,
                DeliveryType.ROOM_SERVICE,
                DeliveryType.UKLON,
                DeliveryType.DRIVE_IN,
                DeliveryType.NOVA_POSHTA -> listUi.add(ServiceTypeItem.Type(it))
                else -> listUi.add(ServiceTypeItem.Pickup(it))
            }
        }
        // Bottom section depends on the currently selected service type
        listUi.add(
            when (establishment.serviceTypes?.firstOrNull { it.isSelected }?.deliveryType) {
                // With an empty or null list, no type is selected and the else branch adds
                // NovaPostBottom with a null id.
                DeliveryType.DELIVERY,
                DeliveryType.UKLON -> ServiceTypeItem.DeliveryBottom(model, generalConfig)
                DeliveryType.PICKUP -> ServiceTypeItem.PickupBottom(generalConfig)
                DeliveryType.ROOM_SERVICE -> ServiceTypeItem.RoomBottom
                DeliveryType.DRIVE_IN -> ServiceTypeItem.DriveInBottom
                else -> ServiceTypeItem.NovaPostBottom(
                    establishment.serviceTypes?.firstOrNull { it.deliveryType == DeliveryType.NOVA_POSHTA }?.id
                )
            }
        )

        initRv(listUi)
    }

    private fun initRv(listUi: ArrayList<ServiceTypeItem>) {
        // If the drawable is missing, the list is never filled.
        val divider =
            ContextCompat.getDrawable(binding.root.context, R.drawable.default_divider) ?: return
        // Holders are re-bound, so without this check each bind would stack another divider.
        if (binding.serviceTypesRv.itemDecorationCount == 0) {
            binding.serviceTypesRv.addItemDecoration(DividerItemDecorator(divider, true, false))
        }
        val serviceTypesCheckoutAdapter = ServiceTypesCheckoutAdapter(deliveryViewModel,requestClick)
        // Stable ids are set before the adapter is attached, since RecyclerView rejects this call
        // once observers are registered.
        serviceTypesCheckoutAdapter.setHasStableIds(true)
        binding.serviceTypesRv.adapter = serviceTypesCheckoutAdapter
        serviceTypesCheckoutAdapter.submitList(listUi)
    }

    companion object {
        fun from(
            parent: ViewGroup, deliveryViewModel: DeliveryViewModel,
            requestClick: (CheckoutEvent) -> Unit
        ): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the item view itself.
            val binding = ItemServiceTypesBinding.inflate(inflater, parent, false)
            return ServiceTypesCheckoutHolder(binding.root, deliveryViewModel, requestClick)

        }
    }
}
