/*
 * Builds the establishment details page from the view model's establishment flow. Nothing is drawn
 * until the flow holds a value; then one vertically scrolling column stacks the header photo, the
 * text block, the actions, the description, the gallery and the weekly hours. The action list is
 * asked from the view model for the current establishment on every composition. Every tap is
 * handed to the caller together with that establishment, so navigation, calls and links happen
 * outside these composables. Private helpers draw the address row and the action buttons and map
 * each action kind to its label.
 */
package club.dalvevan.gorkiybar.ui.screens.establishmentdetails

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.ui.components.TimeWorkStatusEstablishment
import club.dalvevan.gorkiybar.ui.theme.GeneralTheme
import club.dalvevan.gorkiybar.ui.uimodel.establishment.EstablishmentDetailsItem
import club.dalvevan.gorkiybar.viewmodel.restaurants.RestaurantDetailsViewModel
import coil.compose.AsyncImage

/**
 * Details of the establishment the view model holds: photo, title, address with the distance
 * (a tap offers the route), work-time status, actions, description, gallery and weekly hours.
 */
@Composable
fun EstablishmentDetailsScreen(
    viewModel: RestaurantDetailsViewModel,
    isPermissionDenied: Boolean,
    isSingleEstablishment: Boolean,
    onBackClick: () -> Unit,
    onUiItemClick: (EstablishmentDetailsItem, EstablishmentDeliveryObject) -> Unit,
    onMapClick: (EstablishmentDeliveryObject) -> Unit,
    onImageClick: (List<String>, Int) -> Unit
) {
    // collectAsState recomposes the screen whenever the view model emits a new establishment.
    val establishment by viewModel.establishment.collectAsState()
    // Returns early while the value is null; the next non-null emission draws the page.
    val details = establishment ?: return
    // One flat-colored painter stands in for every image while it loads and when loading fails, so
    // a failed picture keeps its size.
    val placeholder = ColorPainter(colorResource(R.color.inputBackground))

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background))
            .verticalScroll(rememberScrollState())
    ) {
        // Box stacks its children, so the back button, drawn second, sits over the top-left of the
        // photo.
        Box {
            AsyncImage(
                model = details.images.original,
                contentDescription = null,
                placeholder = placeholder,
                error = placeholder,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp)
            )
            // In single-establishment mode this screen is the tab itself, with nothing to go back to.
            if (!isSingleEstablishment) {
                // The outer 16dp padding offsets the button from the photo edge, and clip plus
                // background make the circle. The inner 8dp padding after clickable makes both the
                // circle and the touch area larger than the icon.
                Image(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(16.dp)
                        .clip(CircleShape)
                        .background(colorResource(R.color.primary))
                        .clickable(onClick = onBackClick)
                        .padding(8.dp)
                )
            }
        }

        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = details.description.title,
                color = colorResource(R.color.text),
                style = GeneralTheme.typography.subTitleMedium
            )
            AddressView(details, isPermissionDenied, onMapClick)
            TimeWorkStatusEstablishment(workTimeStatus = details.establishmentCurrentWorkTimeStatus)
        }

        // detailsItems is called with the establishment shown, and the click lambda adds that same
        // establishment, so the caller knows which one the action belongs to.
        ActionsView(viewModel.detailsItems(details)) { onUiItemClick(it, details) }

        // An empty description leaves out the text block and its padding entirely.
        if (details.description.description.isNotEmpty()) {
            Text(
                text = details.description.description,
                color = colorResource(R.color.text),
                style = GeneralTheme.typography.defaultRegular,
                modifier = Modifier.padding(16.dp)
            )
        }

        // A null gallery is treated as empty, so the whole row is skipped.
        val gallery = details.gallery.orEmpty()
        if (gallery.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                // Each picture passes the whole gallery and its own index. Tapping the third
                // picture calls onImageClick(gallery, 2), so a viewer can open there and move
                // through the rest.
                itemsIndexed(gallery) { index, url ->
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        placeholder = placeholder,
                        error = placeholder,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(120.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .clickable { onImageClick(gallery, index) }
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        WorkTimeView(establishment = details)
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Draws the address row. A tap anywhere on the row, distance included, calls onMapClick with the
 * establishment.
 */
@Composable
private fun AddressView(
    details: EstablishmentDeliveryObject,
    isPermissionDenied: Boolean,
    onMapClick: (EstablishmentDeliveryObject) -> Unit
) {
    // The distance is known only when the location could be read.
    val distance = if (!isPermissionDenied && details.distance > 0f) {
        // The format resource receives the raw distance and the short kilometer unit string; a
        // distance of exactly 0 is hidden the same way as a denied permission.
        stringResource(R.string.establishments_distance, details.distance, stringResource(R.string.kilometers_short))
    } else null
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onMapClick(details) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets a long address wrap within the space the distance leaves, while the
        // distance keeps its natural width at the right.
        Text(
            text = details.description.address,
            color = colorResource(R.color.disabled),
            style = GeneralTheme.typography.defaultRegular,
            modifier = Modifier.weight(1f)
        )
        if (distance != null) {
            Text(
                text = distance,
                color = colorResource(R.color.accent),
                style = GeneralTheme.typography.defaultRegular
            )
        }
    }
}

/**
 * Up to four actions share the width; more scroll sideways.
 */
@Composable
private fun ActionsView(items: List<EstablishmentDetailsItem>, onClick: (EstablishmentDetailsItem) -> Unit) {
    // Above Constants.SCROLLABLE_ESTABLISHMENT_DETAILS_ITEMS_LIST_SIZE items the row scrolls and
    // packs its items from the start; otherwise SpaceEvenly spreads the fixed 84dp items across
    // the width.
    val isScrollable = items.size > Constants.SCROLLABLE_ESTABLISHMENT_DETAILS_ITEMS_LIST_SIZE
    // The padding comes after horizontalScroll, so it applies inside the scrolled content and the
    // first and last items keep their 8dp inset at the scroll ends.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (isScrollable) Modifier.horizontalScroll(rememberScrollState()) else Modifier)
            .padding(horizontal = 8.dp),
        horizontalArrangement = if (isScrollable) Arrangement.Start else Arrangement.SpaceEvenly
    ) {
        // All actions share one icon; only the label differs by kind.
        items.forEach { item ->
            Column(
                modifier = Modifier
                    .width(84.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onClick(item) }
                    .padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_establishment_action),
                    contentDescription = null
                )
                Text(
                    text = stringResource(item.titleRes()),
                    color = colorResource(R.color.text),
                    style = GeneralTheme.typography.defaultRegular,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
    }
}

/**
 * The when has no else branch, so it compiles only while every kind of EstablishmentDetailsItem is
 * listed; a new kind needs a label here.
 */
@StringRes
private fun EstablishmentDetailsItem.titleRes(): Int = when (this) {
    EstablishmentDetailsItem.MenuItem -> R.string.menu
    EstablishmentDetailsItem.BookingItem -> R.string.booking_title
    EstablishmentDetailsItem.RateItem -> R.string.establishment_action_rate
    EstablishmentDetailsItem.CallItem -> R.string.news_call
    EstablishmentDetailsItem.SiteItem -> R.string.establishment_action_site
    EstablishmentDetailsItem.InstagramItem -> R.string.social_instagram
    EstablishmentDetailsItem.FacebookItem -> R.string.social_fb
    EstablishmentDetailsItem.TikTokItem -> R.string.establishment_action_tiktok
}
