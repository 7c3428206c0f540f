/*
 * Draws one search result row into the ComposeView held by a RecyclerView holder; each call to
 * bind replaces the view's Compose content. Product fields, quantity, isMenuView and the work-time
 * check are captured when bind runs, so they change only on the next bind. The label and favourite
 * lists are read from State inside composition, so the row redraws on its own when they change.
 * Taps leave through callbacks: the row goes to onClickProduct, the heart to onFavoriteClick, and
 * label ids the list does not know go to onProductLabelMissing.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.App
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.models.ProductLabelObject
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.utils.ViewFormatHelper

import coil.compose.AsyncImage

/**
 * A search result row drawn by Compose: image, name, labels, price and the favourite heart; the
 * basket quantity shows as a badge.
 */
class SearchProductHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {

    fun bind(
        product: ProductResponse,
        onClickProduct: () -> Unit,
        formatHelper: ViewFormatHelper,
        productLabelsState: State<List<ProductLabelObject>>,
        favoriteProductsState: State<List<Int>>,
        isMenuView: Boolean,
        quantity: Int,
        onProductLabelMissing: () -> Unit,
        onFavoriteClick: (ProductResponse, Boolean) -> Unit,
        sharedPreferencesHelper: SharedPreferencesHelper
    ) {
        // Worked out once per bind from the stored "timeServer" string. When it is false, the
        // image is dimmed to 30% and the basket badge is hidden.
        val isActual = product.isActualProductWorkTime(product, sharedPreferencesHelper.getString("timeServer"))
        composeView.setContent {
            // Only the first two label ids count: ids [5, 9, 12] give [5, 9], and null ids give no
            // labels.
            val labelIds = product.labelsIds.orEmpty().take(2)
            // Keeps the order of the loaded list, not the order of labelIds. An id the list lacks
            // simply drops out, which is what the size check below detects.
            val labels = productLabelsState.value.filter { it.id in labelIds }
            // Labels the loaded list does not know yet are asked for once per product.
            if (labels.size < labelIds.size) LaunchedEffect(product.id) { onProductLabelMissing() }
            // Reading State.value here makes the heart redraw when the favourites list changes,
            // without a new bind.
            val isFavorite = favoriteProductsState.value.contains(product.id)

            // The whole row opens the product. The heart below has its own clickable, which takes
            // the taps that land on it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClickProduct() }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (product.isShowImage) {
                    // With no imageUrl, the placeholder resource id from App.generalIcons is given
                    // to Coil instead.
                    AsyncImage(
                        model = product.imageUrl ?: App.generalIcons.placeholderId,
                        contentDescription = null,
                        modifier = Modifier
                            .size(72.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .alpha(if (isActual) 1f else 0.3f)
                    )
                    Spacer(Modifier.width(12.dp))
                }
                // weight(1f) gives the text column all the width left over, which keeps the heart
                // column at the right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = product.title,
                        color = colorResource(R.color.text),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    if (product.description.subtitle.isNotEmpty()) {
                        Text(
                            text = product.description.subtitle,
                            color = colorResource(R.color.disabled),
                            fontSize = 12.sp,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    if (labels.isNotEmpty()) {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 4.dp)) {
                            labels.forEach { ProductLabel(it) }
                        }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 4.dp)) {
                        // The struck-through old price shows only when it is set and not 0.0. A
                        // null or 0.0 oldPrice hides both the price and its spacer.
                        product.oldPrice?.takeIf { it != 0.0 }?.let { oldPrice ->
                            Text(
                                text = formatHelper.formatPrice(oldPrice),
                                color = colorResource(R.color.disabled),
                                fontSize = 12.sp,
                                textDecoration = TextDecoration.LineThrough
                            )
                            Spacer(Modifier.width(8.dp))
                        }
                        // A price of exactly 0.0 shows nothing in this place.
                        if (product.price != 0.0) {
                            Text(text = formatHelper.formatPrice(product.price), color = colorResource(R.color.text), fontSize = 14.sp)
                        }
                        // The weight needs both a non-zero netto and a unit, and netto_product is
                        // formatted with netto first and unit second.
                        if (product.netto != 0 && product.unit != null) {
                            Spacer(Modifier.width(8.dp))
                            Text(
                                text = stringResource(R.string.netto_product, product.netto, product.unit),
                                color = colorResource(R.color.disabled),
                                fontSize = 12.sp
                            )
                        }
                    }
                }
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The callback receives the state to switch to: tapping a filled heart passes
                    // false, and tapping an outlined one passes true.
                    Image(
                        painter = painterResource(if (isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_outlined),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable { onFavoriteClick(product, !isFavorite) }
                    )
                    // The badge needs all three conditions: not a menu view, the product within
                    // its work time, and a positive quantity. A quantity of 0 shows nothing.
                    if (!isMenuView && isActual && quantity > 0) {
                        Text(
                            text = quantity.toString(),
                            color = Color.White,
                            fontSize = 12.sp,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .background(colorResource(R.color.accent), RoundedCornerShape(12.dp))
                                .padding(horizontal = 8.dp, vertical = 2.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one label chip with its title in upper case. Colours are parsed from hex strings such as
 * "#FF0000" by android.graphics.Color.parseColor, falling back to white text on gray when a colour
 * is null.
 */
@Composable
private fun ProductLabel(label: ProductLabelObject) {
    Text(
        text = label.description.title.uppercase(),
        color = label.colorTextHex?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.White,
        fontSize = 10.sp,
        modifier = Modifier
            .background(
                label.colorBackgroundHex?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.Gray,
                RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 6.dp, vertical = 2.dp)
    )
}
