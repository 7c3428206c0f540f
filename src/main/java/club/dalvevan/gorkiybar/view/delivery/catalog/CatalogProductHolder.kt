/*
 * Fills one catalog list item from a ProductResponse and wires its clicks back to the caller.
 * Favorites and label definitions are read from Compose State values once per bind, so later
 * changes show only after a rebind. Server time from shared preferences feeds
 * isActualProductWorkTime. When that check fails, the add and count buttons are hidden and the
 * image is dimmed. setPrice and isShowNetto handle the price and weight rules.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog

import android.content.res.Resources
import android.graphics.Paint
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.compose.runtime.State
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.App
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ItemCatalogProductBinding
import club.dalvevan.gorkiybar.models.ProductLabelObject
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.library.customviews.profile.MarginHorizontalItemDecoration
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.view.delivery.catalog.label.LabelAdapter

import coil.load
import coil.transform.RoundedCornersTransformation

class CatalogProductHolder(private val binding: ItemCatalogProductBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        product: ProductResponse,
        onClick: () -> Unit,
        formatHelper: ViewFormatHelper,
        productLabelsState: State<List<ProductLabelObject>>,
        favoriteProductsState: State<List<Int>>,
        isMenuView: Boolean,
        quantity: Int,
        onFavoriteClick: (product: ProductResponse, isLike: Boolean) -> Unit,
        sharedPreferencesHelper: SharedPreferencesHelper
    ) {
        val serverTime = sharedPreferencesHelper.getString("timeServer")
        binding.productName.text = product.title
        // post runs after layout, when lineCount is known. A two-line name leaves room for one
        // description line, and any other count allows two.
        binding.productName.post {
            if (binding.productName.lineCount == 2) {
                binding.productDescription.maxLines = 1
            } else {
                binding.productDescription.maxLines = 2
            }
        }
        binding.productName.lineCount
        val productIsFavorite = favoriteProductsState.value.any { id -> id == product.id }
        binding.favoriteImage.setImageResource(
            if (productIsFavorite) R.drawable.ic_favorite_filled
            else R.drawable.ic_favorite_outlined
        )
        // The new favorite value is the opposite of the state read at bind time. For example, a
        // product that is not a favorite sends true.
        binding.favoriteImage.setOnClickListener {
            it.animation =
                AnimationUtils.loadAnimation(
                    binding.root.context,
                    R.anim.anim_favorite
                )
            onFavoriteClick(product, !productIsFavorite)
        }
        binding.productDescription.visibility =
            if (product.description.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
        binding.productDescription.text = product.description.subtitle
        // INVISIBLE keeps the indicator's space, so the layout does not shift when quantity
        // changes.
        binding.indicator.visibility = if (quantity > 0) View.VISIBLE else View.INVISIBLE
        binding.root.setOnClickListener { onClick() }
        // Only the product's first two label ids count. Matching labels keep the order of
        // productLabelsState, and a null labelsIds yields no labels, which clears the adapter.
        val popularLabels = product.labelsIds?.take(2) ?: listOf()
        productLabelsState.value.filter {
            it.id in popularLabels
        }.takeIf { it.isNotEmpty() }?.let { labels ->
            binding.labelsRv.run {
                // The decoration is added only while none is present. The spacing dimension is
                // converted from pixels back to dp with the system density, e.g. 24px / 3.0 = 8.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        MarginHorizontalItemDecoration(
                            (binding.root.context.resources.getDimension(
                                R.dimen.space_divider_labels_rv_8dp
                            ) / Resources.getSystem().displayMetrics.density).toInt()
                        )
                    )
                }
                // labels is non-empty here, so popularLabels is non-empty too and this branch
                // always shows the list.
                visibility = if (popularLabels.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                adapter = LabelAdapter(labels)
            }
        } ?: run { binding.labelsRv.adapter = null }
        setPrice(product, binding.oldPrice, binding.newPrice, formatHelper)
        // Buttons appear only outside menu view and within work time. A quantity of 3 shows the
        // count button reading "3", and 0 shows the add button instead.
        if (!isMenuView) {
            if (product.isActualProductWorkTime(product, serverTime)) {
                if (quantity > 0) {
                    binding.countProductBtn.text = quantity.toString()
                    binding.countProductBtn.visibility = View.VISIBLE
                    binding.addProductBtn.visibility = View.GONE
                } else {
                    binding.countProductBtn.text = ""
                    binding.countProductBtn.visibility = View.GONE
                    binding.addProductBtn.visibility = View.VISIBLE
                }
            } else {
                binding.countProductBtn.visibility = View.GONE
                binding.addProductBtn.visibility = View.GONE
            }
        } else {
            binding.countProductBtn.visibility = View.GONE
            binding.addProductBtn.visibility = View.GONE
        }

        if (product.isShowImage) {
            binding.productImage.visibility = View.VISIBLE
            // A null imageUrl loads the app's placeholder. The corner radius is converted from
            // pixels to dp the same way as the label spacing.
            binding.productImage.load(product.imageUrl ?: App.generalIcons.placeholderId) {
                transformations(
                    RoundedCornersTransformation(binding.root.context.resources.getDimension(
                        R.dimen.corners_radius_product_image_16dp) / Resources.getSystem().displayMetrics.density))
            }
        } else {
            binding.productImage.visibility = View.GONE
        }

        binding.nettoProduct.isVisible = isShowNetto(product.netto, product.unit)

        // The text is set even when the view is hidden.
        binding.nettoProduct.text =
            String.format(binding.root.context.getString(R.string.netto_product), product.netto, product.unit)

        // Products outside their work time keep their image but at 0.3 opacity.
        if (product.isActualProductWorkTime(product, serverTime)) binding.productImage.alpha =
            1f else binding.productImage.alpha = 0.3f

    }

    /**
     * A null oldPrice hides the old price, and 0.0 keeps it visible with empty text. Assigning
     * STRIKE_THRU_TEXT_FLAG replaces any other paint flags. A price of 0.0 hides the new price,
     * but its text is still formatted.
     */
    private fun setPrice(
        product: ProductResponse,
        oldPrice: TextView,
        newPrice: TextView,
        formatHelper: ViewFormatHelper
    ) {
        product.oldPrice?.let {
            oldPrice.visibility = View.VISIBLE
            oldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            oldPrice.text =
                if (product.oldPrice == 0.0) "" else formatHelper.formatPrice(product.oldPrice)

        } ?: run {
            oldPrice.visibility = View.GONE
        }
        newPrice.visibility = if (product.price == 0.0) View.GONE else View.VISIBLE
        newPrice.text = formatHelper.formatPrice(product.price)
    }

    /**
     * Weight shows only when netto is non-zero and a unit is present. For example, a netto of 250
     * with unit null stays hidden.
     */
    private fun isShowNetto(netto: Int, unit: String?): Boolean {
        return netto != 0 && unit != null
    }

}
