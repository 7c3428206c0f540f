/*
 * Formats a card number into groups of four characters and shows it centered in a white, framed
 * box that fills the available width.
 */
package club.dalvevan.gorkiybar.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import club.dalvevan.gorkiybar.R

/**
 * The card number for the cashier to scan or type in. No QR/barcode encoder is among the app's
 * libraries, so the number is shown as large text in a framed box instead of a drawn code.
 */
@Composable
fun QueryCodeView(cardNumber: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its settings apply outside the width, frame and
    // padding set here.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white), RoundedCornerShape(12.dp))
            .border(2.dp, colorResource(id = R.color.text), RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        // chunked(4) splits from the start, so "1234567890" becomes "1234 5678 90", a short tail
        // stays as the last group, and an empty number gives empty text. The monospace font gives
        // every character the same width, so the groups read evenly.
        Text(
            text = cardNumber.chunked(4).joinToString(" "),
            color = colorResource(id = R.color.text),
            fontFamily = FontFamily.Monospace,
            fontWeight = FontWeight(600),
            fontSize = 22.sp,
            letterSpacing = 2.sp,
            textAlign = TextAlign.Center
        )
    }
}
