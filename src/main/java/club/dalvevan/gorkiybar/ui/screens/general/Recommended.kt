/*
 * Builds the recommended-products block in Compose: a header with the title and a pill leading to
 * favourites, then a horizontally scrolling row of narrow product cards. RecommendedView keeps no
 * state. The caller owns products and favoriteIds, each heart is derived from favoriteIds, and
 * every click leaves through a callback. The wide and narrow cards share ProductImage,
 * ProductTexts and FavoriteIcon, so a change to those shows in both. Prices arrive as numbers and
 * become text only through the caller's formatPrice.
 */
package club.dalvevan.gorkiybar.ui.screens.general

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse

import coil.compose.AsyncImage

/**
 * The recommended products in a row of cards under a header with the way to the favourites.
 * A heart click reports the product and whether it should become a favourite.
 */
@Composable
fun RecommendedView(
    products: List<ProductResponse> = emptyList(),
    favoriteIds: List<Int> = emptyList(),
    formatPrice: (Double) -> String = { it.toString() },
    onProductClick: (ProductResponse, Int) -> Unit = { _, _ -> },
    onFavoriteClick: (ProductResponse, Boolean) -> Unit = { _, _ -> },
    onToFavoriteClick: () -> Unit = {}
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the button leaves, which keeps the button
            // at the row's end; a long title wraps instead of pushing the button out.
            Text(
                text = stringResource(id = R.string.recommended_title),
                color = colorResource(id = R.color.text),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.sf_pro_display_medium)),
                modifier = Modifier.weight(1f)
            )
            ToFavoriteButtonView(onClick = onToFavoriteClick)
        }
        // contentPadding insets the first and last cards by 16dp to line up with the header, while
        // scrolled cards still pass under the edges.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // position is the index in products, so a tap on the third card calls
            // onProductClick(product, 2).
            itemsIndexed(products) { position, product ->
                val isFavorite = favoriteIds.contains(product.id)
                // isFavorite is fixed when the card composes, so the heart reports its opposite.
                // With favoriteIds [5, 9], the card of product 9 shows a filled heart, and a tap
                // calls onFavoriteClick(product, false). The heart only changes when the caller
                // passes new favoriteIds.
                VerticalRecommendedCardView(
                    title = product.title,
                    price = formatPrice(product.price),
                    imageUrl = product.imageUrl,
                    isFavorite = isFavorite,
                    onFavoriteClick = { onFavoriteClick(product, !isFavorite) },
                    onClick = { onProductClick(product, position) }
                )
            }
        }
    }
}

/**
 * A wide card: the image at the start, the title and price beside it, the heart at the end.
 */
@Composable
fun HorizontalRecommendedCardView(
    title: String = "",
    price: String = "",
    imageUrl: String? = null,
    isFavorite: Boolean = false,
    onFavoriteClick: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    // clip comes before background and clickable, so both the colour and the ripple take the
    // rounded shape. The 8dp padding comes last, inside the clickable area.
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(id = R.color.primary))
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProductImage(imageUrl, Modifier.size(80.dp))
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) lets the texts take the width between the 80dp image and the heart, keeping
        // the heart at the end.
        ProductTexts(title, price, Modifier.weight(1f))
        // The heart has its own clickable, which takes the tap, so a tap on it goes to
        // onFavoriteClick rather than onClick.
        FavoriteIcon(isFavorite, onFavoriteClick)
    }
}

/**
 * A narrow card: the image with the heart on it, the title and price below.
 */
@Composable
fun VerticalRecommendedCardView(
    title: String = "",
    price: String = "",
    imageUrl: String? = null,
    isFavorite: Boolean = false,
    onFavoriteClick: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    // The 150dp width matches the image, so the image fills the top of the card edge to edge.
    Column(
        Modifier
            .width(150.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(id = R.color.primary))
            .clickable(onClick = onClick)
    ) {
        Box {
            ProductImage(imageUrl, Modifier.size(width = 150.dp, height = 110.dp))
            // Drawn after the image, so the heart sits on top of it, 4dp in from the top-end
            // corner.
            Box(Modifier.align(Alignment.TopEnd).padding(4.dp)) {
                FavoriteIcon(isFavorite, onFavoriteClick)
            }
        }
        // Padding is on the texts only, so the image reaches the card's edges.
        ProductTexts(title, price, Modifier.padding(8.dp))
    }
}

/**
 * A rounded pill of an accent-tinted outlined heart and the to_favorite text; the whole pill is
 * one click target.
 */
@Composable
fun ToFavoriteButtonView(onClick: () -> Unit = {}) {
    Row(
        Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(id = R.color.inputBackground))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_favorite_outlined),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.accent)),
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = stringResource(id = R.string.to_favorite),
            color = colorResource(id = R.color.text),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.sf_pro_display_regular))
        )
    }
}

/**
 * Coil loads imageUrl. The same flat colour painter is used while loading, after a failed load and
 * when imageUrl is null, so the slot looks alike in all three cases. Crop fills the caller's size
 * and cuts what overflows.
 */
@Composable
private fun ProductImage(imageUrl: String?, modifier: Modifier) {
    val placeholder = ColorPainter(colorResource(id = R.color.inputBackground))
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        contentScale = ContentScale.Crop,
        modifier = modifier.clip(RoundedCornerShape(8.dp))
    )
}

/**
 * The title stops at two lines with an ellipsis; the price is a single text in the accent colour.
 */
@Composable
private fun ProductTexts(title: String, price: String, modifier: Modifier) {
    Column(modifier) {
        Text(
            text = title,
            color = colorResource(id = R.color.text),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.sf_pro_display_medium)),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            text = price,
            color = colorResource(id = R.color.accent),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.sf_pro_display_regular))
        )
    }
}

/**
 * Picks the filled or outlined heart by isFavorite. The 4dp padding comes after clickable, so the
 * whole 32dp square takes taps while the icon is drawn in the inner 24dp.
 */
@Composable
private fun FavoriteIcon(isFavorite: Boolean, onClick: () -> Unit) {
    Image(
        painter = painterResource(
            id = if (isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_outlined
        ),
        contentDescription = null,
        modifier = Modifier.size(32.dp).clickable(onClick = onClick).padding(4.dp)
    )
}
