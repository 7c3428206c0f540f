/*
 * Shows the catalog as one flat list in which each category header is followed by its product
 * rows; the list is replaced whole through update. Product rows read labels, favourites and the
 * basket quantity when they are bound, and report clicks with their current adapter position. The
 * nested ChipsAdapter keeps one chosen chip, redraws only the old and the new chip when the choice
 * changes, and reports the clicked index to its owner.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.runtime.State
import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemCatalogProductBinding
import club.dalvevan.gorkiybar.databinding.ItemHeaderCatalogBinding
import club.dalvevan.gorkiybar.models.ProductLabelObject
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.utils.ViewFormatHelper

/**
 * The catalog list: a header per category followed by its products.
 */
class CatalogProductsAdapter(
    private val listener: CatalogItemClickListener,
    private val formatHelper: ViewFormatHelper,
    private val productLabelsState: State<List<ProductLabelObject>>,
    private val favoriteProductsState: State<List<Int>>,
    var isMenuView: Boolean,
    private val onFavoriteClick: (ProductResponse, Boolean) -> Unit,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val quantityRequest: (ProductResponse) -> Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changed only through update.
     */
    var items: List<DataItem> = listOf()
        private set

    fun update(newItems: List<DataItem>) {
        items = newItems
        // Every row is rebound, so new quantities and a changed isMenuView also show only after an
        // update or another rebind.
        notifyDataSetChanged()
    }

    /** Position of the header of the category with [categoryId], -1 if it is not listed. */
    fun headerPosition(categoryId: Int): Int =
        items.indexOfFirst { it is DataItem.Header && it.productsCategory.id == categoryId }

    /**
     * Headers and products use separate layouts: type 0 is a header, 1 a product.
     */
    override fun getItemViewType(position: Int) = if (items[position] is DataItem.Header) HEADER else PRODUCT

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            HeaderHolder(ItemHeaderCatalogBinding.inflate(inflater, parent, false))
        } else {
            CatalogProductHolder(ItemCatalogProductBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The click reads bindingAdapterPosition when it happens, so the position stays right
        // after rows move. The quantity is asked for at bind time and is only as fresh as the last
        // bind.
        when (val item = items[position]) {
            is DataItem.Header -> (holder as HeaderHolder).bind(item)
            is DataItem.ProductItem -> (holder as CatalogProductHolder).bind(
                product = item.product,
                onClick = { listener.onCatalogItemClicked(holder.bindingAdapterPosition, item.product) },
                formatHelper = formatHelper,
                productLabelsState = productLabelsState,
                favoriteProductsState = favoriteProductsState,
                isMenuView = isMenuView,
                quantity = quantityRequest(item.product),
                onFavoriteClick = onFavoriteClick,
                sharedPreferencesHelper = sharedPreferencesHelper
            )
        }
    }

    private class HeaderHolder(private val binding: ItemHeaderCatalogBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataItem.Header) {
            binding.itemHeaderCatalogTv.text = item.productsCategory.description.title
            // Catalog headers never show working hours.
            binding.workTimeContainer.visibility = View.GONE
        }
    }

    /**
     * The chips above the list (categories or super categories); the chosen one is activated.
     */
    class ChipsAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<ChipsAdapter.ChipHolder>() {

        private var titles: List<String> = listOf()
        var selected = 0
            set(value) {
                // Both the old and the new index are notified. For example, moving from 2 to 5
                // rebinds chips 2 and 5, so only 5 stays activated.
                val previous = field
                field = value
                notifyItemChanged(previous)
                notifyItemChanged(value)
            }

        fun update(newTitles: List<String>, selectedPosition: Int) {
            titles = newTitles
            // The setter notifies positions in the new list; the full refresh right after it also
            // covers a list of a different size.
            selected = selectedPosition
            notifyDataSetChanged()
        }

        override fun getItemCount() = titles.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ChipHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false))

        override fun onBindViewHolder(holder: ChipHolder, position: Int) {
            holder.title.text = titles[position]
            holder.itemView.isActivated = position == selected
            holder.itemView.setOnClickListener {
                // The chip is marked as chosen before the owner is told, so the owner already sees
                // the new selection.
                selected = holder.bindingAdapterPosition
                onClick(holder.bindingAdapterPosition)
            }
        }

        class ChipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: TextView = itemView.findViewById<TextView>(R.id.item_category_tv)
        }
    }

    private companion object {
        const val HEADER = 0
        const val PRODUCT = 1
    }
}
