/*
 * Renders a list of delivery orders as tappable rounded cards with Jetpack Compose. OrdersView
 * turns each OrderDelivery into plain display values, mostly through ViewFormatHelper, and passes
 * them to OrderView, which only draws what it is given and holds no state besides its interaction
 * source. Each card has a header row (status icon, status text, order number, arrow), a thin
 * divider, and a body with the delivery type and address. Taps travel back up as the original
 * OrderDelivery through onCardClick.
 */
package club.dalvevan.gorkiybar.ui.screens.general

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.models.OrderDelivery
import club.dalvevan.gorkiybar.models.OrderStatus
import club.dalvevan.gorkiybar.ui.components.AnimationIconView
import club.dalvevan.gorkiybar.ui.theme.GeneralTheme
import club.dalvevan.gorkiybar.utils.ViewFormatHelper

/**
 * Takes a list of orders and a helper that derives all status visuals and the address text, so the
 * cards stay free of formatting logic.
 */
@Composable
fun OrdersView(
    orders: List<OrderDelivery>,
    viewFormatHelper: ViewFormatHelper,
    onCardClick: (OrderDelivery) -> Unit
) {

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        // Emits one card per order, in list order, spaced 12dp apart. An empty list leaves an
        // empty Column. Each click lambda captures its own orderDelivery, so a tap on the third
        // card reports the third order.
        orders.forEach { orderDelivery ->
            OrderView(
                orderStatus = orderDelivery.status.orderStatus,
                status = viewFormatHelper.getStatusText(orderDelivery),
                imageStatus = viewFormatHelper.getStatusIcon(orderDelivery),
                animationStatus = viewFormatHelper.getStatusAnimationIcon(orderDelivery),
                statusColorRes = viewFormatHelper.getStatusColor(orderDelivery, true),
                number = orderDelivery.numberString,
                deliveryType = orderDelivery.deliveryTypeV2.description.title,
                address = viewFormatHelper.setAddress(orderDelivery),
                onCardClick = { onCardClick.invoke(orderDelivery) }
            )
        }
    }
}

/**
 * Stateless card. Callers supply the resolved text, drawable ids and color resource id, and
 * orderStatus is only read to choose whether the static icon is tinted.
 */
@Composable
fun OrderView(
    orderStatus: OrderStatus,
    status: String,
    @DrawableRes
    imageStatus: Int,
    @DrawableRes
    animationStatus: Int?,
    @ColorRes
    statusColorRes: Int,
    number: String,
    deliveryType: String,
    address: String,
    onCardClick: () -> Unit
) {
    // Remembered so the same source survives recomposition. The clickable modifier uses it to
    // drive the ripple.
    val interactionSource: MutableInteractionSource =
        remember { MutableInteractionSource() }
    // Modifier order matters here: clipping first makes both the background and the ripple follow
    // the 12dp rounded corners. If clip came after clickable, the ripple would spill past the
    // corners.
    Column(
        Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(id = R.color.primary))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = colorResource(id = R.color.accent)),
                onClick = onCardClick
            )
    ) {
        Row(
            Modifier.wrapContentHeight().fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The animated icon wins whenever animationStatus is non-null and is drawn at 20dp.
            // Only a null animationStatus falls through the elvis to the static imageStatus
            // drawable.
            animationStatus?.let { animationRes -> AnimationIconView(Modifier.size(20.dp), animationRes) }
                ?: run {
                    // The static icon is tinted with the status color for every status except
                    // CANCELED. Cancelled orders show the drawable in its own colors.
                    Image(
                        painter = painterResource(id = imageStatus),
                        contentDescription = null,
                        colorFilter = if (orderStatus != OrderStatus.CANCELED) ColorFilter.tint(
                            colorResource(
                                id = statusColorRes
                            )
                        ) else null
                    )
                }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = status,
                color = colorResource(id = statusColorRes),
                fontSize = 14.sp,
                fontFamily = FontFamily(
                    Font(R.font.sf_pro_display_medium)
                ),
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            // The weighted spacer takes all remaining row width, which pushes the order number and
            // arrow against the right edge however short the status text is.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = number,
                color = colorResource(id = R.color.text),
                fontSize = 14.sp,
                fontFamily = FontFamily(
                    Font(R.font.sf_pro_display_medium)
                ),
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_order_status),
                contentDescription = null,
                modifier = Modifier.wrapContentSize(),
                tint = colorResource(id = R.color.text),
            )
        }
        // Thin separator line, 1dp wide
        val lineColor = colorResource(id = R.color.input)
        // drawLine takes its stroke width in pixels, so 1dp is converted with the current density.
        // For example, on a density of 2.75 the stroke is 2.75px.
        val strokeWidth = with(LocalDensity.current) { 1.dp.toPx() }
        // No height is set on the canvas, so the line is drawn along its top edge, from x 0 to the
        // full measured width.
        Canvas(modifier = Modifier.fillMaxWidth()) {
            drawLine(
                color = lineColor,
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                strokeWidth = strokeWidth
            )
        }
        // Body section below the divider. Both texts are limited to one line and end in an
        // ellipsis, so a long address never grows the card's height.
        Column(
            modifier = Modifier.padding(16.dp).wrapContentHeight().fillMaxWidth()
        ) {
            Text(
                text = deliveryType,
                color = colorResource(id = R.color.text),
                fontSize = 16.sp,
                fontFamily = FontFamily(
                    Font(R.font.sf_pro_display_medium)
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = address,
                color = colorResource(id = R.color.disabled),
                fontSize = 14.sp,
                fontFamily = FontFamily(
                    Font(R.font.sf_pro_display_regular)
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Sample card for the IDE preview. animationStatus is null and the status is not CANCELED, so it
 * shows the tinted static-icon path.
 */
@Preview
@Composable
fun OrderPreview() {
    GeneralTheme {
        OrderView(
            orderStatus = OrderStatus.PAYMENT_COMPLETED,
            status = "PREPARING",
            imageStatus = R.drawable.ic_status_cooked,
            animationStatus = null,
            statusColorRes = R.color.white,
            number = "001-00-0015",
            deliveryType = "DELIVERY",
            address = "address",
            onCardClick = {}
        )
    }
}
