package club.dalvevan.gorkiybar.ordertable.general.catalog.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemCatalogBinding
import club.dalvevan.gorkiybar.databinding.ItemHeaderCatalogBinding
import club.dalvevan.gorkiybar.models.ProductLabelObject
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.viewmodel.DataItem
import coil.load

/**
 * The table's menu: a header per category followed by its products. The plus marks one more of a
 * product to order, a click on the quantity one less.
 */
class CatalogOrderTableAdapter(
    private val formatHelper: ViewFormatHelper,
    private val quantityRequest: (ProductResponse) -> Int,
    private val onAdd: (ProductResponse) -> Unit,
    private val onRemove: (ProductResponse) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<DataItem> = emptyList()

    var labels: List<ProductLabelObject> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun update(newItems: List<DataItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    /** Position of the header of the category with [categoryId], -1 if it is not listed. */
    fun headerPosition(categoryId: Int): Int =
        items.indexOfFirst { it is DataItem.Header && it.productsCategory.id == categoryId }

    override fun getItemViewType(position: Int) = if (items[position] is DataItem.Header) HEADER else PRODUCT

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            HeaderHolder(ItemHeaderCatalogBinding.inflate(inflater, parent, false))
        } else {
            ProductHolder(ItemCatalogBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is DataItem.Header -> (holder as HeaderHolder).bind(item)
            is DataItem.ProductItem -> (holder as ProductHolder).bind(item.product)
        }
    }

    private class HeaderHolder(private val binding: ItemHeaderCatalogBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataItem.Header) {
            binding.itemHeaderCatalogTv.text = item.productsCategory.description.title
            binding.workTimeContainer.visibility = View.GONE
        }
    }

    private inner class ProductHolder(private val binding: ItemCatalogBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: ProductResponse) {
            val context = binding.root.context
            binding.itemCatalogContentBlockTitle.text = product.title
            binding.itemCatalogContentBlockPrice.text = formatHelper.formatPrice(product.price)
            val netto = if (product.netto != 0 && product.unit != null) {
                context.getString(R.string.netto_product, product.netto, product.unit)
            } else null
            val productLabels = labels.filter { it.id in product.labelsIds.orEmpty() }.map { it.description.title }
            binding.itemCatalogContentBlockNetto.text = (listOfNotNull(netto) + productLabels).joinToString(" · ")
            binding.itemCatalogCv.isVisible = product.isShowImage && product.imageUrl != null
            if (binding.itemCatalogCv.isVisible) binding.itemCatalogIv.load(product.imageUrl)
            val quantity = quantityRequest(product)
            binding.itemCatalogContentBlockAddAmount.isVisible = quantity > 0
            binding.itemCatalogContentBlockAddAmount.text = quantity.toString()
            binding.itemCatalogContentBlockAddPlus.setImageResource(R.drawable.ic_order_table_add)
            binding.itemCatalogContentBlockAddPlus.setOnClickListener {
                onAdd(product)
                notifyItemChanged(bindingAdapterPosition)
            }
            binding.itemCatalogContentBlockAddAmount.setOnClickListener {
                onRemove(product)
                notifyItemChanged(bindingAdapterPosition)
            }
        }
    }

    private companion object {
        const val HEADER = 0
        const val PRODUCT = 1
    }
}
