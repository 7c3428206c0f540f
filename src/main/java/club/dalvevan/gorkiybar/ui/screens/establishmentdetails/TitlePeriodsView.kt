/*
 * Draws one heading row for a schedule block: the ic_time drawable beside the text of the given
 * string resource, in the theme's subTitleMedium style and the text color resource.
 */
package club.dalvevan.gorkiybar.ui.screens.establishmentdetails

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.ui.theme.GeneralTheme

@Composable
fun TitlePeriodsView(
    @StringRes resId: Int
) {
    // The row asks for Top alignment, but both the icon and the text override it with
    // CenterVertically, so they end up centered against each other.
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The description is null, so accessibility services skip the icon and the heading text
        // carries the meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_time),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )

        Text(
            text = stringResource(id = resId),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorResource(id = R.color.text),
            style = GeneralTheme.typography.subTitleMedium
        )

        // In a Row this Spacer has zero width. Through spacedBy it adds a further 8dp gap at the
        // row's end, and its 16dp height sets the row's minimum height.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
