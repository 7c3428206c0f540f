/*
 * Lays out the guest card screen from values the caller has already prepared. It shows a header
 * with the title and an optional info icon, a 180dp card face with the balance, discount level and
 * spent total, and the card number box from QueryCodeView below. Nothing here loads or formats
 * data except truncating spent, and each optional part is drawn only after a null or flag check on
 * its input.
 */
package club.dalvevan.gorkiybar.ui.screens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.model.network.dtos.UserLevel
import club.dalvevan.gorkiybar.model.network.dtos.Description

/**
 * The guest card: balance or discount, level, the money spent so far and the card number to show
 * at the cash desk. The info button appears once the loyalty rules have loaded.
 */
@Composable
fun BonusCardScreen(
    spent: Double,
    cardNumber: String,
    balance: String,
    information: Description?,
    @DrawableRes cardBackground: Int,
    title: String,
    loyaltySystemName: String?,
    level: UserLevel?,
    openInfo: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background))
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the title take the leftover width, which pushes the info icon to the
            // right edge.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.text),
                fontWeight = FontWeight(600),
                fontSize = 20.sp
            )
            // information is only tested for null here; the icon reports taps through openInfo and
            // never reads the content.
            if (information != null) {
                Image(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = stringResource(id = R.string.bonus_card_info),
                    modifier = Modifier
                        .size(28.dp)
                        .clickable { openInfo() }
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The accent fill shows when no background drawable is given, and it also sits behind a
        // drawable as the card's base.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(id = R.color.colorAccent))
        ) {
            // Constants.EMPTY_DRAWABLE_IDENTIFIER marks that there is no picture, so
            // painterResource is never asked for that id.
            if (cardBackground != Constants.EMPTY_DRAWABLE_IDENTIFIER) {
                Image(
                    painter = painterResource(id = cardBackground),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.matchParentSize()
                )
            }
            // This column is the last child of the Box, so it is drawn on top of the background
            // picture.
            Column(modifier = Modifier.fillMaxSize().padding(20.dp)) {
                // A loyalty system "none" has no balance to show.
                if (loyaltySystemName != "none") {
                    Text(text = balance, color = colorResource(id = R.color.white), fontWeight = FontWeight(700), fontSize = 34.sp)
                }
                // Without a level, or with a null discount, the level line is left out; the spent
                // line still stays at the bottom because the spacer below takes all remaining
                // height.
                level?.discount?.let {
                    Text(
                        text = stringResource(id = R.string.bonus_card_level, it),
                        color = colorResource(id = R.color.white),
                        fontSize = 15.sp
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                // toLong drops the fraction toward zero, so 1234.99 is shown as 1234.
                Text(
                    text = stringResource(id = R.string.bonus_card_spent, spent.toLong()),
                    color = colorResource(id = R.color.white),
                    fontSize = 14.sp
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        QueryCodeView(cardNumber = cardNumber)
    }
}
