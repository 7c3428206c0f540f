/*
 * Binds a checkout list row where the user picks delivery "now" or at a chosen time, and remembers
 * that pick in shared preferences under the "timeRbId" key. bind fills the header, applies the
 * dimming state, restores the saved pick, and wires both option containers and the time label.
 * Every change of pick goes through checkRadioButtonForIsChecked, which saves the id, toggles the
 * radio buttons and time container, and reports CheckoutEvent values through requestClick.
 * refreshAlpha and refreshTime update a row that is already bound, and a dimmed state always
 * forces the "now" pick.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.holders.timeholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.Utils
import club.dalvevan.gorkiybar.databinding.ItemDeliveryBothTimeTypeBinding
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.view.delivery.checkout.CheckoutEvent
import club.dalvevan.gorkiybar.view.delivery.checkout.DeliveryTime
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.DeliveryTimeAlpha
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

class BothTimeTypeDeliveryHolder(
    itemView: View,
    private val requestClick: ((CheckoutEvent) -> Unit)?,
    private val deliveryViewModel: DeliveryViewModel
) :
    RecyclerView.ViewHolder(itemView) {

    val binding = ItemDeliveryBothTimeTypeBinding.bind(itemView)

    fun bind(model: DeliveryTime) {
        binding.apply {
            tvOnTime.visibility =
                if (model.section.showHeaders == true) View.VISIBLE else View.GONE
            tvOnTime.text =
                Utils.getTitleFromConfig(model.section.allTranslations, model.section.translations?.title, root.context)
            selectedTimeTitle.text =
                Utils.getTitleFromConfig(model.section.allTranslations, model.section.translations?.title, root.context)
            // refreshAlpha runs before the restore step, so when it forces "now" it has already
            // saved that id, and the restore step below reads it back and selects "now" a second
            // time.
            refreshAlpha(model.alphaViews)
            saveAndShowCheckedRadioButton()
            nowContainer.setOnOneClickListener {
                checkRadioButtonForIsChecked(R.id.productContainer)
            }
            onTimeContainer.setOnOneClickListener {
                checkRadioButtonForIsChecked(R.id.productDescription)
            }

            // A date held in the view model takes priority; only when it is null does the row show
            // the model's preformatted deliveryTime string.
            deliveryTime.text = deliveryViewModel.deliveryDate.value?.let { date ->
                deliveryViewModel.formatDeliveryDate(date)
            } ?: model.deliveryTime
            deliveryTime.setOnClickListener {
                requestClick?.invoke(CheckoutEvent.ShowTimePicker)
            }
        }
    }

    private fun saveAndShowCheckedRadioButton() {
        // A stored id that matches neither option (0 when nothing was saved yet) defaults to "on time".
        if (getIdOfRbFromSharedPreferences() != R.id.productContainer)
            checkRadioButtonForIsChecked(R.id.productDescription) else
            checkRadioButtonForIsChecked(R.id.productContainer)
    }

    /**
     * R.id.productContainer stands for the "now" option and R.id.productDescription for "on time";
     * any other id matches no branch and changes nothing.
     */
    private fun checkRadioButtonForIsChecked(checkedRadioButtonId: Int) {
        binding.apply {
            when (checkedRadioButtonId) {
                R.id.productContainer -> {
                    saveIdOfRbToSharedPreferences(R.id.productContainer)
                    estimateTimeContainer.visibility = View.GONE
                    rbNow.isChecked = true
                    rbOnTime.isChecked = false
                    // Only the "now" branch emits ContinueTimeGoing, and it does so before the
                    // AutoPromoCode event that carries the same id.
                    requestClick?.invoke(CheckoutEvent.ContinueTimeGoing)
                    requestClick?.invoke(CheckoutEvent.AutoPromoCode(R.id.productContainer))
                }

                R.id.productDescription -> {
                    saveIdOfRbToSharedPreferences(R.id.productDescription)
                    // Choosing "on time" reveals the estimate container holding the time label, so
                    // the user can open the picker.
                    estimateTimeContainer.visibility = View.VISIBLE
                    rbOnTime.isChecked = true
                    rbNow.isChecked = false
                    requestClick?.invoke(CheckoutEvent.AutoPromoCode(R.id.productDescription))
                }
            }
        }
    }

    /**
     * Null or empty input is ignored, so the label keeps whatever text it showed before.
     */
    fun refreshTime(deliveryTime: String?) {
        deliveryTime?.let {
            if (it.isNotEmpty()) binding.deliveryTime.apply {
                text = deliveryTime
            }
        }

    }

    /**
     * Only a timeAlpha of exactly 1f counts as active. Any other value, such as 0.5f or 0.99f,
     * dims both containers to 0.5f, disables only the "on time" container, and selects "now",
     * which saves and emits its events.
     */
    fun refreshAlpha(alphaViews: DeliveryTimeAlpha) {
        if (alphaViews.timeAlpha == 1f) {
            binding.onTimeContainer.isEnabled = true
            binding.nowContainer.alpha = 1f
            binding.onTimeContainer.alpha = 1f
        } else {
            binding.nowContainer.alpha = 0.5f
            binding.onTimeContainer.alpha = 0.5f
            binding.onTimeContainer.isEnabled = false
            checkRadioButtonForIsChecked(R.id.productContainer)
        }
    }

    /**
     * Reads the same key that saveIdOfRbToSharedPreferences writes, so the pick survives rebinding
     * and recreation of the holder.
     */
    private fun getIdOfRbFromSharedPreferences(): Int =
        deliveryViewModel.sharedPreferencesHelper.getInt("timeRbId")

    private fun saveIdOfRbToSharedPreferences(id: Int) =
        deliveryViewModel.sharedPreferencesHelper.save("timeRbId", id)

    companion object {
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        fun from(parent: ViewGroup, requestClick: ((CheckoutEvent) -> Unit)?,
                 deliveryViewModel: DeliveryViewModel): RecyclerView.ViewHolder {
            return BothTimeTypeDeliveryHolder(
                ItemDeliveryBothTimeTypeBinding.inflate(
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
