/*
 * Shows the Nova Post section of the checkout list. It fills a formatted line with the user's
 * masked phone number, last name and name, and shows the chosen warehouse. If no warehouse is set,
 * it shows a prompt in the error color instead. Tapping the change control sends
 * NavigateToChangePostOffice with the item's typeId, so the caller can open the screen for
 * choosing a post office.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemServiceTypeNovaPostBottomBinding
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.servicetypes.holders.servicetype.ServiceTypeItem
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

class NovaPostBottomCheckoutHolder(
    private val binding: ItemServiceTypeNovaPostBottomBinding,
    private val viewModel: DeliveryViewModel,
    private val requestClick: ((CheckoutEvent) -> Unit)?
): RecyclerView.ViewHolder(binding.root) {
    fun bind(model: ServiceTypeItem.NovaPostBottom) {
        with(binding) {
            userInfoNovaPost.text = String.format(
                root.context.resources.getString(R.string.user_info_nova_post),
                viewModel.user.value?.phoneWithMask, viewModel.user.value?.lastName, viewModel.user.value?.name
            )

            // The let block ends in setTextColor, so it returns Unit. wareHouse is therefore null
            // only when the user has no warehouses, and that case is handled by the if below.
            val wareHouse = viewModel.user.value?.wareHouses?.let {
                binding.wareHouse.text = it.description

                binding.wareHouse.setTextColor(ContextCompat.getColor(root.context, R.color.disabled))
            }
            // With no warehouse, a prompt text is shown in the error color, instead of the
            // description in the disabled color.
            if(wareHouse == null) {
                binding.wareHouse.text = root.context.resources.getString(R.string.order_nova_branch)

                binding.wareHouse.setTextColor(ContextCompat.getColor(root.context, R.color.colorError))
            }

            // model.typeId is passed along so the caller knows which service type the post office
            // change is for.
            changePostOffice.setOnOneClickListener {
                requestClick?.invoke(CheckoutEvent.NavigateToChangePostOffice(model.typeId))
            }
        }
    }
}
