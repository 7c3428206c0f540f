/*
 * Binds the callback row to DeliveryViewModel.isCallback. The title comes from the config section
 * or a default string, and the switch shows the inverse of isCallback and writes the inverse back.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.Utils
import club.dalvevan.gorkiybar.databinding.ItemCallbackBinding
import club.dalvevan.gorkiybar.view.delivery.checkout.CallBack
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

/**
 * Row with the "don't call me back" switch; the switch is on when no callback is wanted.
 */
class CallBackHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = ItemCallbackBinding.bind(itemView)

    fun bind(model: CallBack, deliveryViewModel: DeliveryViewModel) {
        binding.apply {
            fragmentCheckoutDontCallTv.text = model.section?.let {
                Utils.getTitleFromConfig(it.allTranslations, it.translations?.title, root.context)
            } ?: root.context.getString(R.string.checkout_callback)
            switchCall.text = root.context.getString(R.string.checkout_dont_call)
            // The listener is cleared first, so restoring the state does not write it back.
            switchCall.setOnCheckedChangeListener(null)
            // Only an explicit false turns the switch on; a null isCallback leaves it off.
            switchCall.isChecked = deliveryViewModel.isCallback == false
            // Turning the switch on stores false and turning it off stores true, so the model
            // always holds the opposite of the switch.
            switchCall.setOnCheckedChangeListener { _, isChecked ->
                deliveryViewModel.isCallback = !isChecked
            }
        }
    }

    companion object {
        /**
         * The row is inflated without attaching, because RecyclerView adds it to the parent
         * itself.
         */
        fun from(parent: ViewGroup): RecyclerView.ViewHolder =
            CallBackHolder(
                ItemCallbackBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            )
    }
}
