/*
 * Builds the cutlery row in code on every bind from the view model's current establishment. Each
 * check box writes its state straight onto its Cutlery, so the selection lives on that shared
 * object, not in the holder.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.databinding.ViewCutleryBinding
import club.dalvevan.gorkiybar.databinding.ViewCutleryCategoryBinding
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

/**
 * Row with the cutlery of the current establishment: one block per category, one check box per
 * cutlery. A checked cutlery is marked selected (1) and goes into the order.
 */
class CutleriesHolder(
    private val container: LinearLayoutCompat,
    private val deliveryViewModel: DeliveryViewModel
) : RecyclerView.ViewHolder(container) {

    fun bind() {
        // Clearing first keeps a rebind from adding the categories a second time.
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        // A null establishment or a null category list leaves the row empty.
        deliveryViewModel.currentEstablishmentEvent.value?.cutleryCategories?.forEach { category ->
            val categoryBinding = ViewCutleryCategoryBinding.inflate(inflater, container, true)
            categoryBinding.viewCutleriesTv.text = category.description.title
            category.cutleries.forEach { cutlery ->
                ViewCutleryBinding.inflate(inflater, categoryBinding.viewCutleryCategoryLl, true).apply {
                    viewCutleryTitle.text = cutlery.description.title
                    // The state is set before the listener is attached, so showing it does not
                    // write it back.
                    viewCutleryCheckbox.isChecked = cutlery.isSelected == 1
                    viewCutleryCheckbox.setOnCheckedChangeListener { _, isChecked ->
                        cutlery.isSelected = if (isChecked) 1 else 0
                    }
                    // Tapping anywhere on the entry toggles the box, which runs the listener
                    // above.
                    viewCutleryContainer.setOnClickListener { viewCutleryCheckbox.toggle() }
                }
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup, deliveryViewModel: DeliveryViewModel): RecyclerView.ViewHolder =
            CutleriesHolder(
                LinearLayoutCompat(parent.context).apply {
                    orientation = LinearLayoutCompat.VERTICAL
                    // RecyclerView.LayoutParams are set by hand because the container is not
                    // inflated against the parent. It takes the full width, and its height wraps
                    // the categories.
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                },
                deliveryViewModel
            )
    }
}
