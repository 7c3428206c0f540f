/*
 * Binds a checkout row for scheduled delivery only, made of a header and a time label that
 * requests the time picker. bind applies the model's alphas and enables clicks on the label only
 * when both alphas are 1f. It shows the view-model date or falls back to the model string, and
 * emits AutoPromoCode with R.id.productDescription. refreshTime and refreshAlpha later update the
 * label of the bound row.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.holders.timeholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.Utils
import club.dalvevan.gorkiybar.databinding.ItemDeliveryTimeBinding
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.DeliveryTime
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.DeliveryTimeAlpha
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

class ForTimeDeliveryHolder(
    itemView: View,
    private val requestClick: ((CheckoutEvent) -> Unit)?,
    private val deliveryViewModel: DeliveryViewModel
) :
    RecyclerView.ViewHolder(itemView) {

    val binding = ItemDeliveryTimeBinding.bind(itemView)

    fun bind(model: DeliveryTime) {
        binding.apply {
            onTimeText.visibility =
                if (model.section.showHeaders == true) View.VISIBLE else View.GONE
            onTimeText.text =
                Utils.getTitleFromConfig(model.section.allTranslations, model.section.translations?.title, root.context)
            onTimeText.alpha = model.alphaViews.titleAlpha
            onTime.alpha = model.alphaViews.timeAlpha
            // Holders are reused, so the label is re-enabled here in case an earlier bind disabled
            // it.
            onTime.isEnabled = true
            // For example, a titleAlpha of 1f with a timeAlpha of 0.5f leaves the label disabled
            // and shown at half opacity.
            if (model.alphaViews.titleAlpha == 1f && model.alphaViews.timeAlpha == 1f)
                onTime.setOnClickListener {
                    requestClick?.invoke(CheckoutEvent.ShowTimePicker)
                } else onTime.isEnabled = false
            onTime.text = deliveryViewModel.deliveryDate.value?.let { date ->
                deliveryViewModel.formatDeliveryDate(date)
            } ?: model.deliveryTime
            // This event fires on every bind, so each rebind of the row repeats it.
            requestClick?.invoke(CheckoutEvent.AutoPromoCode(R.id.productDescription))
        }
    }

    fun refreshTime(deliveryTime: String?) {
        // A null or empty value is not filtered here and clears the label.
        binding.onTime.text = deliveryTime
    }

    fun refreshAlpha(alphaViews: DeliveryTimeAlpha) {
        binding.onTimeText.alpha = alphaViews.titleAlpha
        binding.onTime.apply {
            // Unlike bind, this method hides the label for any timeAlpha other than 1f instead of
            // dimming it, and it leaves isEnabled unchanged.
            visibility = when (alphaViews.timeAlpha) {
                1f -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup, requestClick: ((CheckoutEvent) -> Unit)?,
                 deliveryViewModel: DeliveryViewModel): RecyclerView.ViewHolder {
            return ForTimeDeliveryHolder(
                ItemDeliveryTimeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root,
                requestClick,
                deliveryViewModel
            )
        }
    }
}
