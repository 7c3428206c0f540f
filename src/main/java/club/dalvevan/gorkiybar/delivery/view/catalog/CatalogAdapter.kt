/*
 * Shows the catalog in a RecyclerView, putting fixed rows ahead of the DataItem rows in normal
 * mode: an info header, unless it is the menu view, and a horizontal category strip. Search mode
 * shows only the DataItems. Adapter positions are mapped into items by subtracting
 * additionalItems, and getItemViewType, getItemCount and onBindViewHolder must all apply the same
 * offset. Each category strip built by initCategoryHeader is recorded in rvList, with its scroll
 * listener at the same index in scrollListeners, and categoryChanged and the strip scroll sync
 * both rely on that pairing. Basket quantities are read from basketManager only when a row is
 * bound.
 */
package club.dalvevan.gorkiybar.delivery.view.catalog

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.App
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.delivery.managers.BasketManager
import club.dalvevan.gorkiybar.delivery.managers.CategoryManager
import club.dalvevan.gorkiybar.models.ProductsCategory
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.view.delivery.catalog.update
import club.dalvevan.gorkiybar.view.delivery.catalog.DataItem

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.jay.widget.StickyHeaders

import timber.log.Timber

class CatalogAdapter(
    val context: Context,
    val glide: RequestManager,
    val basketManager: BasketManager,
    val listener: CatalogItemClickListener,
    var items: ArrayList<DataItem>,
    val categoryManager: CategoryManager,
    val formatHelper: ViewFormatHelper,
    val isMenuView: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaders {

    /**
     * Holder for a product row; every field is filled in onBindViewHolder on each bind.
     */
    private class CatalogAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageIV: ImageView = itemView.findViewById(R.id.item_catalog_iv)
        var title: TextView =
            itemView.findViewById(R.id.item_catalog_content_block_title)
        var netto: TextView =
            itemView.findViewById(R.id.item_catalog_content_block_netto)
        var price: TextView =
            itemView.findViewById(R.id.item_catalog_content_block_price)

        /**
         * Add block; shown and clickable only when this is not the menu view.
         */
        var add: ConstraintLayout =
            itemView.findViewById(R.id.item_catalog_content_block_add_block)

        /**
         * Exactly one of plusIV and quantityTV is visible, chosen by the basket quantity at bind
         * time.
         */
        var plusIV: AppCompatImageView =
            itemView.findViewById(R.id.item_catalog_content_block_add_plus)

        var quantityTV: TextView =
            itemView.findViewById(R.id.item_catalog_content_block_add_amount)
    }

    class InfoHeaderAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView)
    class CategoryListAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView)
    class CategoryHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTV: TextView =
            itemView.findViewById(R.id.item_header_catalog_tv)
    }

    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder. INFO_HEADER_EMPTY
     * fills position 0 with an empty View when no header listener is set, so the item offset of
     * two rows still holds.
     */
    companion object {
        private const val ITEM = 0
        private const val INFO_HEADER = 1
        private const val CATEGORY_LIST_HEADER = 2
        private const val HEADER = 3
        private const val INFO_HEADER_EMPTY = 4
    }

    /**
     * Whether a listener is set decides if position 0 is inflated as the real info header.
     */
    private var headerInfoListener: (() -> Unit)? = null
    private val showHeaderInfo: Boolean get() = headerInfoListener != null

    fun setHeaderInfoListener(listener: () -> Unit) {
        headerInfoListener = listener
        // Full refresh is needed because setting the listener changes the view type at position 0
        // from INFO_HEADER_EMPTY to INFO_HEADER.
        notifyDataSetChanged()
    }

    /**
     * Changing this does not notify the adapter, so the caller must trigger a refresh for the new
     * row count and offsets to apply.
     */
    var isSearchMode: Boolean = false

    /**
     * Count of fixed rows ahead of the items: the menu view has only the category strip (1),
     * otherwise the info header plus the strip (2).
     */
    val additionalItems: Int get()  = if (isMenuView) 1 else 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            // An empty View keeps the row present, so positions stay shifted by additionalItems.
            INFO_HEADER_EMPTY -> InfoHeaderAdapterVH(View(context))

            INFO_HEADER -> {
                if (!showHeaderInfo) InfoHeaderAdapterVH(View(context))
                else {
                    val headerView = LayoutInflater.from(context)
                        .inflate(R.layout.header_catalog_delivery_info, parent, false)

                    // Tints the header icon with the accent color.
                    ContextCompat.getColor(context, R.color.accent)
                        .let { color ->
                            headerView.findViewById<AppCompatImageView>(R.id.catalog_header_delivery_iv)
                                .setImageTintList(ColorStateList.valueOf(color))
                        }
                    InfoHeaderAdapterVH(
                        headerView
                    )
                }
            }


            // Becomes an empty View when there is only one category or none, but the row still
            // counts in the offset.
            CATEGORY_LIST_HEADER -> CategoryListAdapterVH(initCategoryHeader(parent))

            HEADER -> CategoryHeader(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_header_catalog, parent, false)
            )
            ITEM -> CatalogAdapterVH(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_catalog, parent, false)
            )
            else -> CatalogAdapterVH(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_catalog, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        // Example: 10 items, not the menu view, not searching gives 10 + 2 = 12 rows.
        return if (!isSearchMode) items.size + additionalItems else items.size
    }


    /**
     * Outside the menu view, position 0 is the info header, 1 is the strip and 2 maps to items[0].
     * In the menu view only position 0 is fixed.
     */
    override fun getItemViewType(position: Int): Int {

        if (!isSearchMode) {
            if (!isMenuView) {
                if (position == 0) {
                    return if (showHeaderInfo) INFO_HEADER else INFO_HEADER_EMPTY
                } else if (position == 1) {
                    return CATEGORY_LIST_HEADER
                }
            } else {
                if (isMenuView) {
                    if (position == 0) {
                        return CATEGORY_LIST_HEADER
                    }
                }
            }

            // Example: in the menu view, position 3 reads items[3 - 1] = items[2].
            val item = items[position - additionalItems]

            return when (item) {
                is DataItem.Header -> HEADER
                is DataItem.ProductItem -> ITEM
            }
        } else {
            // Search mode has no fixed rows, so positions index items directly.
            val item  = items[position]

            return when (item) {
                is DataItem.Header -> HEADER
                is DataItem.ProductItem -> ITEM
            }
        }
    }

    fun update(items: ArrayList<DataItem>) {
        // Copies the list, so later changes to the caller's list don't reach the adapter until the
        // next update.
        this.items = ArrayList(items)
        this.notifyDataSetChanged()
    }

    override fun isStickyHeader(position: Int): Boolean {
        // The category strip sticks only outside search mode and only when there is more than one
        // category. It sits at position 0 in the menu view and at position 1 otherwise.
        return if (!isSearchMode && hasCategories && isMenuView) {
            position == 0
        } else {
            !isSearchMode && hasCategories && position == 1
        }
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rawPosition: Int) {

        // Same offset as getItemViewType. Example: not the menu view, rawPosition 5 gives
        // items[3].
        val positionOfProduct = if (!isSearchMode) {
            rawPosition - additionalItems
        } else {
            rawPosition
        }

        Timber.i("bind catalog item $positionOfProduct")
        when (holder) {
            is CatalogAdapterVH -> {
                // The cast holds because getItemViewType returns ITEM only for ProductItem at this
                // index.
                val item = items[positionOfProduct] as DataItem.ProductItem
                val product = item.product

                holder.title.text = product.description.title
                holder.netto.text = product.netto.toString().run {
                    // Appends the unit unless it is null, empty or the literal text "null". For
                    // example, netto 250 with unit "g" shows "250 g".
                    if (product.unit.isNullOrEmpty() or (product.unit == "null")) this else "$this ${product.unit}"
                }
                holder.price.text = formatHelper.formatPrice(product.price)

                holder.itemView.setOnOneClickListener {
                    // Passes the adapter position, which includes the fixed rows, not the index
                    // into items. The value is captured at bind time.
                    listener.onCatalogItemClicked(rawPosition, product)
                }

                if (isMenuView) {
                    holder.add.visibility = View.GONE
                } else {
                    holder.add.visibility = View.VISIBLE

                    // The add block sends the same callback as a tap on the row.
                    holder.add.setOnOneClickListener {
                        listener.onCatalogItemClicked(rawPosition, product)
                    }
                }

                Glide.with(context).load(product.image)
                    .centerInside()
                    .placeholder(App.generalIcons.placeholderId)
                    .into(holder.imageIV)

                // Clips the row and the image to their outline shapes.
                holder.itemView.clipToOutline = true
                holder.imageIV.clipToOutline = true

                val quantity = basketManager.getQuantityForProduct(product.id)

                holder.quantityTV.text = quantity.toString()

                // Example: quantity 0 shows the plus icon, and quantity 3 shows "3" with the plus
                // hidden. INVISIBLE keeps the hidden view's layout space.
                if (quantity < 1) {
                    holder.plusIV.visibility = View.VISIBLE
                    holder.quantityTV.visibility = View.INVISIBLE
                } else {
                    holder.plusIV.visibility = View.INVISIBLE
                    holder.quantityTV.visibility = View.VISIBLE
                }
            }
            is CategoryHeader -> {
                val item = items[positionOfProduct] as DataItem.Header
                val category = item.productsCategory
                holder.titleTV.text = category.description.title
                Timber.i("bind catalog header $positionOfProduct : ${category.description.title}")
            }

            is InfoHeaderAdapterVH -> {
                // Calls the listener current at click time, or does nothing if none is set.
                holder.itemView.setOnClickListener {
                    headerInfoListener?.invoke()
                }
            }
        }
    }

    /**
     * Category strips created in initCategoryHeader, kept index-aligned with scrollListeners.
     */
    val rvList = ArrayList<RecyclerView>()

    /**
     * For each strip, this refreshes it and detaches its sync listener so the programmatic scroll
     * is not mirrored to other strips. It then asks categoryManager to set the category, which
     * supplies the target position, and scrolls there before reattaching the listener.
     * setCurrentCategory is called once per strip.
     */
    fun categoryChanged(productsCategory: ProductsCategory) {
        rvList.forEachIndexed { index, rv ->
            rv.adapter?.notifyDataSetChanged()
            rv.removeOnScrollListener(scrollListeners[index])
            categoryManager.setCurrentCategory(productsCategory) { pos, _ ->
                val smoothScroller: LinearSmoothScroller =
                    object : LinearSmoothScroller(context) {

                        override fun updateActionForInterimTarget(action: Action) {
                            // Jumps straight to pos instead of stepping through interim targets.
                            action.jumpTo(pos)
                        }

                        override fun getVerticalSnapPreference(): Int {
                            return SNAP_TO_START
                        }
                    }

                smoothScroller.targetPosition = pos
                // Relies on the LinearLayoutManager assigned in initCategoryHeader.
                rv.layoutManager!!.startSmoothScroll(smoothScroller)
            }
            rv.addOnScrollListener(scrollListeners[index])
        }
    }

    val scrollListeners = ArrayList<RecyclerView.OnScrollListener>()

    /**
     * A strip is built and made sticky only when there are at least two categories.
     */
    private val hasCategories: Boolean get() = categoryManager.categoryList.size > 1

    private fun initCategoryHeader(parent: ViewGroup): View {
        // No strip is registered in this case, so rvList and scrollListeners stay empty.
        return if (!hasCategories) {
            View(context)
        } else {
            LayoutInflater.from(context)
                .inflate(R.layout.header_category, parent, false)
                .apply {
                (this as RecyclerView).let { rv ->
                    rv.layoutManager = LinearLayoutManager(
                        context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    // Turns off item animations, so the frequent notifyDataSetChanged calls redraw
                    // without animation.
                    rv.itemAnimator = null
                    rv.adapter =
                        CategoryAdapter(
                            context,
                            categoryManager,
                            object : OnCategoryClickListener {
                                // Refreshes every strip and scrolls each to the tapped position.
                                // It then reports the index in items, not the adapter position, of
                                // the first Header with the tapped category id. The return leaves
                                // onClicked at the first match.
                                override fun onClicked(position: Int, prevPosition: Int, category: ProductsCategory) {
                                    rvList.forEach { item ->
                                        item.adapter?.notifyDataSetChanged()
                                        item.update()
                                        item.smoothScrollToPosition(position)
                                    }

                                    items.forEachIndexed { index, item ->
                                        if ((item is DataItem.Header) && (item.productsCategory.id == category.id)) {
                                            listener.onCategoryItemClicked(index)
                                            return
                                        }
                                    }
                                }
                            }
                        )

                    // Removes any earlier listeners, so the strip carries only the sync listener
                    // added below.
                    rv.clearOnScrollListeners()

                    // Keeps every category strip scrolled to the same horizontal offset
                    val listener = object : RecyclerView.OnScrollListener() {
                        // Any other strip whose offset differs is moved by the same dx and dy. Its
                        // listeners are removed during scrollBy so it does not echo the scroll
                        // back, and its own listener is restored by index afterwards. The scrolled
                        // strip itself matches its own offset, so it is skipped.
                        override fun onScrolled(scrolledStrip: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(scrolledStrip, dx, dy)

                            rvList.forEachIndexed { index, strip ->
                                if (strip.computeHorizontalScrollOffset() != scrolledStrip.computeHorizontalScrollOffset()) {
                                    strip.clearOnScrollListeners()
                                    strip.scrollBy(dx, dy)
                                    strip.addOnScrollListener(scrollListeners[index])
                                }
                            }
                        }
                    }
                    rv.addOnScrollListener(listener)

                    // Adding to both lists together keeps listener and strip at the same index.
                    scrollListeners.add(listener)
                    rvList.add(rv)
                }
            }
        }
    }
}
