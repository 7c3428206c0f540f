/*
 * Shows catalog search results as Compose-backed product rows inside a RecyclerView. Each row is a
 * new ComposeView wrapped in a SearchProductHolder. Binding passes the product, the shared Compose
 * states, the format helper, the callbacks and a per-product quantity from quantityRequest. Rows
 * are read from items, while differ keeps its own list, so the item count and binding depend only
 * on items.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog.search

import android.view.ViewGroup

import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.models.ProductLabelObject
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.view.delivery.catalog.CatalogItemClickListener
import club.dalvevan.gorkiybar.view.delivery.catalog.DataItem

class SearchCatalogAdapter(
    val listener: CatalogItemClickListener,
    val favoriteProductsState: State<List<Int>>,
    val productLabelsState: State<List<ProductLabelObject>>,
    val formatHelper: ViewFormatHelper,
    val isMenuView: Boolean,
    val items: ArrayList<DataItem>,
    val onProductLabelMissing: () -> Unit,
    val onFavoriteClick: (ProductResponse, Boolean) -> Unit,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val quantityRequest: (ProductResponse) -> Int,
) : RecyclerView.Adapter<SearchProductHolder>() {
    /**
     * Both callbacks cast to ProductItem, so every entry given to differ must be a ProductItem or
     * the cast throws. Identity is the product id; content sameness uses the items' equals.
     */
    private val differCallback = object : DiffUtil.ItemCallback<DataItem>() {
        override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean =
            (oldItem as DataItem.ProductItem).product.id == (newItem as DataItem.ProductItem).product.id

        override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean =
            (oldItem as DataItem.ProductItem) == (newItem as DataItem.ProductItem)
    }
    /**
     * Sends diff results to this adapter. Submitting a list to differ does not change items, which
     * is what onBindViewHolder reads.
     */
    val differ = AsyncListDiffer(this, differCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchProductHolder =
        SearchProductHolder(
            ComposeView(context = parent.context)
        )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SearchProductHolder, position: Int) {
        val item = items[position]

        // The cast also smart-casts item for the next line; any entry that is not a product throws
        // here.
        item as DataItem.ProductItem
        val product = item.product

        // The click lambda captures the position at bind time, and quantity is computed once per
        // bind. Both refresh only when this row is rebound.
        holder.bind(
            product = product,
            onClickProduct = {
                listener.onCatalogItemClicked(position, product)
            },
            formatHelper = formatHelper,
            productLabelsState = productLabelsState,
            favoriteProductsState = favoriteProductsState,
            isMenuView = isMenuView,
            quantity = quantityRequest(product),
            onProductLabelMissing = onProductLabelMissing,
            onFavoriteClick = onFavoriteClick,
            sharedPreferencesHelper = sharedPreferencesHelper
        )
    }
}
