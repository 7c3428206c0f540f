/*
 * Binds a list of product labels to a RecyclerView, one LabelHolder per entry, chosen by position.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog.label

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.databinding.ItemLabelBinding
import club.dalvevan.gorkiybar.models.ProductLabelObject

class LabelAdapter(
    private val items: List<ProductLabelObject>,
) : RecyclerView.Adapter<LabelHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHolder {
        // The row is inflated with no parent, so the RecyclerView supplies its layout params.
        val binding =
            ItemLabelBinding.inflate(LayoutInflater.from(parent.context))
        return LabelHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: LabelHolder, position: Int) {
        holder.bind(items[position])
    }
}
