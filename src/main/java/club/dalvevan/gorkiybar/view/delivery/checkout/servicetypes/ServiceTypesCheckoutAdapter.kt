/*
 * Shows the checkout's service-type section as a RecyclerView list of ServiceTypeItem entries,
 * with each item kind drawn by its own view holder. getItemViewType maps each item subclass to a
 * companion constant, onCreateViewHolder turns that constant into an inflated holder, and
 * onBindViewHolder hands the item at that position to the matching holder. Every holder shares the
 * same DeliveryViewModel, and all but the room holder also get requestClick for sending
 * CheckoutEvent values back. New lists are diffed by ListAdapter on a background executor using
 * DiffCallback.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.databinding.ItemCheckoutBinding
import club.dalvevan.gorkiybar.databinding.ItemServiceTypeDeliveryBottomBinding
import club.dalvevan.gorkiybar.databinding.ItemServiceTypeDriveInBottomBinding
import club.dalvevan.gorkiybar.databinding.ItemServiceTypeNovaPostBottomBinding
import club.dalvevan.gorkiybar.databinding.ItemServiceTypePickupBinding
import club.dalvevan.gorkiybar.databinding.ItemServiceTypePickupBottomBinding
import club.dalvevan.gorkiybar.databinding.ItemServiceTypeRoomBottomBinding
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders.DeliveryBottomCheckoutHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders.DriveInBottomCheckoutHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders.NovaPostBottomCheckoutHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders.PickupBottomCheckoutHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders.PickupCheckoutHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders.RoomBottomCheckoutHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders.ServiceTypeCheckoutHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders.servicetype.ServiceTypeItem
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

/**
 * Keeps no list state of its own: the items live in ListAdapter's currentList, and the two
 * constructor values are only passed on to each holder it creates.
 */
class ServiceTypesCheckoutAdapter(
    private val deliveryViewModel: DeliveryViewModel,
    private val requestClick: (CheckoutEvent) -> Unit
) : ListAdapter<ServiceTypeItem, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(DiffCallback())
        .build()
) {
    /**
     * Both checks use plain equality, so an item whose data changes is not matched to its old
     * self. DiffUtil then reports a removal plus an insertion rather than an in-place change.
     */
    class DiffCallback : DiffUtil.ItemCallback<ServiceTypeItem>() {
        override fun areItemsTheSame(oldItem: ServiceTypeItem, newItem: ServiceTypeItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ServiceTypeItem,
            newItem: ServiceTypeItem
        ): Boolean =
            oldItem == newItem
    }

    /**
     * Each value is the view type code for one ServiceTypeItem subclass. The bottom kinds also
     * reuse their code as their item id.
     */
    companion object {
        const val TYPE = 0
        const val PICKUP = 1
        const val DELIVERY_BOTTOM = 2
        const val PICKUP_BOTTOM = 3
        const val DRIVE_IN_BOTTOM = 4
        const val ROOM_BOTTOM = 5
        const val NOVA_POST_BOTTOM = 6
    }

    /**
     * Type and Pickup rows take their id from the wrapped type's id. Each bottom kind has a fixed
     * id instead, so a NovaPostBottom item always yields 6.
     */
    override fun getItemId(position: Int): Long = when (val item = currentList[position]) {
        is ServiceTypeItem.Type -> item.type.id.toLong()
        is ServiceTypeItem.Pickup -> item.type.id.toLong()
        is ServiceTypeItem.DeliveryBottom -> DELIVERY_BOTTOM.toLong()
        is ServiceTypeItem.PickupBottom -> PICKUP_BOTTOM.toLong()
        is ServiceTypeItem.DriveInBottom -> DRIVE_IN_BOTTOM.toLong()
        is ServiceTypeItem.RoomBottom -> ROOM_BOTTOM.toLong()
        is ServiceTypeItem.NovaPostBottom -> NOVA_POST_BOTTOM.toLong()
    }

    /**
     * This when has no else branch, so ServiceTypeItem must be sealed. Adding a subclass stops
     * compilation here and in getItemId until it is mapped.
     */
    override fun getItemViewType(position: Int): Int = when (currentList[position]) {
        is ServiceTypeItem.Type -> TYPE
        is ServiceTypeItem.Pickup -> PICKUP
        is ServiceTypeItem.DeliveryBottom -> DELIVERY_BOTTOM
        is ServiceTypeItem.PickupBottom -> PICKUP_BOTTOM
        is ServiceTypeItem.DriveInBottom -> DRIVE_IN_BOTTOM
        is ServiceTypeItem.RoomBottom -> ROOM_BOTTOM
        is ServiceTypeItem.NovaPostBottom -> NOVA_POST_BOTTOM
    }

    /**
     * Each binding is inflated with attachToParent false because RecyclerView attaches the
     * returned view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // For example, a Type item gets code 0 from getItemViewType, which lands here and
            // yields a holder built on ItemCheckoutBinding.
            TYPE -> ServiceTypeCheckoutHolder(
                ItemCheckoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                deliveryViewModel,
                requestClick
            )
            PICKUP -> PickupCheckoutHolder(
                ItemServiceTypePickupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                deliveryViewModel,
                requestClick
            )
            DELIVERY_BOTTOM -> DeliveryBottomCheckoutHolder(
                ItemServiceTypeDeliveryBottomBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                deliveryViewModel,
                requestClick
            )
            PICKUP_BOTTOM -> PickupBottomCheckoutHolder(
                ItemServiceTypePickupBottomBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                deliveryViewModel,
                requestClick
            )
            DRIVE_IN_BOTTOM -> DriveInBottomCheckoutHolder(
                ItemServiceTypeDriveInBottomBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                deliveryViewModel,
                requestClick
            )
            // Unlike the other holders, the room holder is given no requestClick, so it cannot
            // emit CheckoutEvent through this adapter.
            ROOM_BOTTOM -> RoomBottomCheckoutHolder(
                ItemServiceTypeRoomBottomBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                deliveryViewModel
            )
            else -> NovaPostBottomCheckoutHolder(
                ItemServiceTypeNovaPostBottomBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                deliveryViewModel,
                requestClick
            )
        }

    /**
     * The casts rely on getItemViewType and onCreateViewHolder pairing each item subclass with the
     * same holder class. If the two mappings disagree, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The drive-in and room holders take no item argument, so nothing they show comes from the
        // list entry at this position. Any holder type not listed here is left unbound.
        when (holder) {
            is ServiceTypeCheckoutHolder -> holder.bind(currentList[position] as ServiceTypeItem.Type)
            is PickupCheckoutHolder -> holder.bind(currentList[position] as ServiceTypeItem.Pickup)
            is DeliveryBottomCheckoutHolder -> holder.bind(currentList[position] as ServiceTypeItem.DeliveryBottom)
            is PickupBottomCheckoutHolder -> holder.bind(currentList[position] as ServiceTypeItem.PickupBottom)
            is DriveInBottomCheckoutHolder -> holder.bind()
            is RoomBottomCheckoutHolder -> holder.bind()
            is NovaPostBottomCheckoutHolder -> holder.bind(currentList[position] as ServiceTypeItem.NovaPostBottom)
        }
    }

}
