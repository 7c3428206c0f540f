/*
 * Builds two entry cards for ordering at a table, both drawn by the private EntryCard: one for an
 * order already open and one that leads to the QR scanner. Each public composable only chooses the
 * title and subtitle and passes its click through. The icon, arrow, colours and shape are the same
 * for both. Nothing is kept as state; the caller decides what a click does.
 */
package club.dalvevan.gorkiybar.ui.screens.general

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import club.dalvevan.gorkiybar.R

/**
 * The order at the table that is open: its number and the table line under it. A click goes back
 * to that order.
 */
@Composable
fun TableBlockScreen(orderId: String, tableNumber: String, onClick: () -> Unit = {}) {
    // orderId is the format argument of table_block_order, so "007" is filled into that string's
    // placeholder.
    EntryCard(
        title = stringResource(id = R.string.table_block_order, orderId),
        subtitle = tableNumber,
        onClick = onClick
    )
}

/**
 * The way into ordering at the table: a click opens the QR code scanner.
 */
@Composable
fun QrScannerScreen(onClick: () -> Unit = {}) {
    // Both texts come from resources, so this card looks the same wherever it is used.
    EntryCard(
        title = stringResource(id = R.string.qr_scanner_title),
        subtitle = stringResource(id = R.string.qr_scanner_tip),
        onClick = onClick
    )
}

@Composable
private fun EntryCard(title: String, subtitle: String, onClick: () -> Unit) {
    // The outer 16dp horizontal padding comes before clip and clickable, so the margin stays
    // outside the card and its click area. The inner 16dp padding lies inside the coloured area.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(id = R.color.primary))
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_nav_qr_no_circle),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.accent)),
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the texts all the width between the icon and the arrow, keeping the
        // arrow at the end.
        Column(Modifier.weight(1f)) {
            Text(
                text = title,
                color = colorResource(id = R.color.text),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.sf_pro_display_medium))
            )
            // The subtitle uses the disabled colour, setting it apart from the title.
            Text(
                text = subtitle,
                color = colorResource(id = R.color.disabled),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.sf_pro_display_regular))
            )
        }
        // Decorative arrow with no content description, tinted with the text colour.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_order_status),
            contentDescription = null,
            tint = colorResource(id = R.color.text)
        )
    }
}
