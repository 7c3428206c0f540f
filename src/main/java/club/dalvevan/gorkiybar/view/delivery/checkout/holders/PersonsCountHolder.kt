/*
 * Shows and changes DeliveryViewModel.pplAmount. bind writes the current count, and the minus and
 * plus buttons step it by one, updating the text directly without a rebind.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.config.Utils
import club.dalvevan.gorkiybar.databinding.ItemPersonsCountBinding
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.view.delivery.checkout.PersonsCount
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

/**
 * Row with the number of persons the order is for; it never goes below one.
 */
class PersonsCountHolder(itemView: View, private val deliveryViewModel: DeliveryViewModel) :
    RecyclerView.ViewHolder(itemView) {

    val binding = ItemPersonsCountBinding.bind(itemView)

    fun bind(model: PersonsCount) {
        binding.apply {
            // Without a section, or when the config gives no title, the layout's own title text
            // stays.
            model.section?.let { section ->
                Utils.getTitleFromConfig(section.allTranslations, section.translations?.title, root.context)
                    ?.let { tvPersonsTitle.text = it }
            }
            tvPersonsCount.text = "${deliveryViewModel.pplAmount}"
            tvPersonsMinus.setOnOneClickListener { changeCount(-1) }
            tvPersonsPlus.setOnOneClickListener { changeCount(1) }
        }
    }

    private fun changeCount(step: Int) {
        // The count is clamped at one; for example, 1 - 1 = 0 becomes 1. Plus has no upper limit
        // here.
        deliveryViewModel.pplAmount = (deliveryViewModel.pplAmount + step).coerceAtLeast(1)
        // The text is set here as well, because the row is not rebound after a change.
        binding.tvPersonsCount.text = "${deliveryViewModel.pplAmount}"
    }

    companion object {
        fun from(parent: ViewGroup, deliveryViewModel: DeliveryViewModel): RecyclerView.ViewHolder =
            PersonsCountHolder(
                ItemPersonsCountBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
                deliveryViewModel
            )
    }
}
