/*
 * Drives a RecyclerView of checkout sections, each item a CheckoutType subtype with its own
 * holder. getItemViewType maps the item's class to an integer, onCreateViewHolder turns that
 * integer back into a holder, and the bind methods cast the item at the position to the type that
 * holder expects, so the two number tables must stay in step. DiffCallback matches items by id
 * and, for DeliveryTime, returns a payload so the payload bind refreshes only the time text or the
 * alpha instead of rebinding the whole row.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.view.delivery.checkout.holders.CallBackHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.holders.CommentHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.holders.CutleriesHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.holders.PaymentMethodHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.holders.PersonsCountHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.holders.PromoCodeHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.holders.bonus.BonusHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.holders.timeholders.BothTimeTypeDeliveryHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.holders.timeholders.ForTimeDeliveryHolder
import club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.ServiceTypesCheckoutHolder
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

/**
 * requestClick may be null; the service-type holder gets an empty lambda in its place, while the
 * time, payment and promo-code holders receive it as it is.
 */
class CheckoutAdapter(
    private val requestClick: ((CheckoutEvent) -> Unit)? = null,
    private val deliveryViewModel: DeliveryViewModel,
    private val generalConfig: GeneralConfig
) : ListAdapter<CheckoutType, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(DiffCallback())
        .build()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder  {
        // Type 7 (PersonsCount) has no branch of its own and reaches the else branch, as does any
        // other unmatched number.
        return when(viewType) {
            0 -> ServiceTypesCheckoutHolder.from(parent, deliveryViewModel, requestClick ?: {})
            1 -> {
                // The holder kind is fixed when the holder is created, from the list at that
                // moment: any DeliveryTime whose section.options.onTime is true selects the
                // two-option holder. A null section or options counts as false.
                val hasOnTimeOption =  currentList.toList().filterIsInstance<DeliveryTime>().any { it.section?.options?.onTime == true
                }
                if (hasOnTimeOption)
                    BothTimeTypeDeliveryHolder.from(parent, requestClick, deliveryViewModel)
                else ForTimeDeliveryHolder.from(parent, requestClick, deliveryViewModel)
            }
            2 -> CutleriesHolder.from(parent, deliveryViewModel)
            3 -> PaymentMethodHolder.from(parent, deliveryViewModel, requestClick)
            4 -> CommentHolder.from(parent, deliveryViewModel)
            5 -> CallBackHolder.from(parent)
            6 -> PromoCodeHolder.from(parent)
            //skip 7
            8-> BonusHolder.from(parent, deliveryViewModel)
            else -> PersonsCountHolder.from(parent, deliveryViewModel)
        }
    }

    /**
     * Each branch casts the item at the position to the type its holder binds, relying on
     * getItemViewType having picked the holder from that same item class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ForTimeDeliveryHolder -> holder.bind(getItem(position) as DeliveryTime)
            is BothTimeTypeDeliveryHolder -> holder.bind(getItem(position) as DeliveryTime)
            is CutleriesHolder -> holder.bind()
            is PaymentMethodHolder -> holder.bind(getItem(position) as PaymentMethod)
            is CommentHolder -> holder.bind(getItem(position) as Comment)
            is CallBackHolder -> holder.bind(getItem(position) as CallBack, deliveryViewModel)
            is PromoCodeHolder -> holder.bind(getItem(position) as PromoCode, requestClick)
            is PersonsCountHolder -> holder.bind(getItem(position) as PersonsCount)
            is BonusHolder -> holder.bind(getItem(position) as Bonus)
        }
    }

    /**
     * An empty payload list means a full bind. Otherwise only payloads[0] is read and compared
     * against the two payload constants from DiffCallback.getChangePayload.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The service-type holder always gets a full bind with generalConfig, whatever the
        // payloads. This pairs with areContentsTheSame always reporting ReceiveMethod as changed.
        when (holder) {
            is ServiceTypesCheckoutHolder -> holder.bind(getItem(position) as ReceiveMethod, generalConfig)
            is ForTimeDeliveryHolder ->
                if (payloads.isEmpty())
                    holder.bind(getItem(position) as DeliveryTime)
                else when (payloads[0]) {
                    // Only the time text is refreshed from the new item, leaving the rest of the
                    // row as bound.
                    TIME_PAYLOAD ->  holder.refreshTime(
                        (getItem(position) as DeliveryTime).deliveryTime
                    )
                    // Only the alpha state is refreshed, from the item's alphaViews.
                    ALPHA_PAYLOAD -> holder.refreshAlpha(
                        (getItem(position) as DeliveryTime).alphaViews
                    )
                }
            is BothTimeTypeDeliveryHolder ->
                if (payloads.isEmpty())
                    holder.bind(getItem(position) as DeliveryTime)
                else when (payloads[0]) {
                    TIME_PAYLOAD ->  holder.refreshTime(
                        (getItem(position) as DeliveryTime).deliveryTime
                    )
                    ALPHA_PAYLOAD -> holder.refreshAlpha(
                        (getItem(position) as DeliveryTime).alphaViews
                    )
                }
            is CutleriesHolder -> holder.bind()
            is PaymentMethodHolder -> holder.bind(getItem(position) as PaymentMethod)
            is CommentHolder -> holder.bind(getItem(position) as Comment)
            is CallBackHolder -> holder.bind(getItem(position) as CallBack, deliveryViewModel)
            is PromoCodeHolder -> holder.bind(getItem(position) as PromoCode, requestClick)
            is PersonsCountHolder -> holder.bind(getItem(position) as PersonsCount)
            is BonusHolder -> holder.bind(getItem(position) as Bonus)
        }
    }

    /**
     * The when has no else branch, so it has to cover every CheckoutType subtype. A new subtype
     * needs a number here and a matching branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is ReceiveMethod -> 0
            is DeliveryTime -> 1
            is Cutlery -> 2
            is PaymentMethod -> 3
            is Comment -> 4
            is CallBack -> 5
            is PromoCode -> 6
            is PersonsCount -> 7
            is Bonus -> 8
        }
    }

    class DiffCallback: DiffUtil.ItemCallback<CheckoutType>() {
        override fun areItemsTheSame(oldItem: CheckoutType, newItem: CheckoutType): Boolean {
            // Items count as the same row only by id. Two sections of different types sharing an
            // id would be diffed as one row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CheckoutType, newItem: CheckoutType): Boolean {
            // ReceiveMethod pairs never count as equal, so every submitted list rebinds the
            // service-type row. All other types rely on equals.
            return if (oldItem is ReceiveMethod && newItem is ReceiveMethod) false
            else oldItem == newItem
        }

        override fun getChangePayload(oldItem: CheckoutType, newItem: CheckoutType): Any? {
            // Time takes priority. If deliveryTime changed, "time" is returned even when timeAlpha
            // changed too. If deliveryTime is the same and only timeAlpha differs, "alpha" is
            // returned. Otherwise null, which leads to a full bind.
            if (oldItem is DeliveryTime && newItem is DeliveryTime) {
                return if (oldItem.deliveryTime != newItem.deliveryTime)
                    TIME_PAYLOAD
                else if (oldItem.alphaViews.timeAlpha != newItem.alphaViews.timeAlpha)
                    ALPHA_PAYLOAD
                else null
            }
            // For other types the base ItemCallback returns null, so changed rows get a full bind.
            return super.getChangePayload(oldItem, newItem)
        }
    }

    companion object {
        /**
         * The payload bind compares these strings with payloads[0] by equality, so the values here
         * and in the bind must match.
         */
        const val TIME_PAYLOAD = "time"
        const val ALPHA_PAYLOAD = "alpha"
    }
}
