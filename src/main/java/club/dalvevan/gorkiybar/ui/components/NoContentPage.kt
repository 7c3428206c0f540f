/*
 * Builds an empty-state view: a horizontally centered column with a picture on top, a title and a
 * smaller tip below. The two public variants differ only in what fills the picture slot, a static
 * drawable or an AnimationIconView, and both pass their texts and picture lambda to
 * NoContentContainer, which owns the layout and text styling.
 */
package club.dalvevan.gorkiybar.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import club.dalvevan.gorkiybar.R

/**
 * The drawable has a null content description, so it is treated as decorative. Its own 20dp bottom
 * padding is the gap between the picture and the title.
 */
@Composable
fun NoContentWithImageView(modifier: Modifier = Modifier, @DrawableRes imageRes: Int, @StringRes titleRes: Int, @StringRes tipRes: Int) {
    NoContentContainer(
        modifier = modifier,
        titleRes = titleRes,
        tipRes = tipRes,
        image = {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 20.dp)
            )
        }
    )
}

@Composable
fun NoContentWithAnimationView(modifier: Modifier = Modifier, @RawRes animationRes: Int, @StringRes titleRes: Int, @StringRes tipRes: Int) {
    // Here the 20dp bottom padding is added to the outer modifier, so it appears below the whole
    // column rather than between the animation and the title.
    NoContentContainer(
        modifier = modifier.padding(bottom = 20.dp),
        titleRes = titleRes,
        tipRes = tipRes,
        image = {
            AnimationIconView(
                modifier = Modifier.height(200.dp),
                animationRes = animationRes
            )
        }
    )
}

@Composable
fun NoContentContainer(modifier: Modifier, @StringRes titleRes: Int, @StringRes tipRes: Int, image: @Composable ColumnScope.() -> Unit) {
    // The caller's modifier comes first and the 28dp horizontal inset is added inside it.
    // Arrangement.Top keeps content at the top even when the column is given extra height.
    Column(
        modifier = modifier.padding(horizontal = 28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image runs with ColumnScope as its receiver, so it can use Column-only modifiers,
        // and it comes first so it sits above both texts.
        image()
        Text(
            modifier = Modifier.padding(bottom = 17.dp),
            text = stringResource(id = titleRes),
            color = colorResource(id = R.color.text),
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight(600),
            fontSize = 17.sp,
            textAlign = TextAlign.Center
        )
        // The 21sp line height is 1.5 times the 14sp font size. TextAlign.Center keeps wrapped tip
        // lines centered.
        Text(
            text = stringResource(id = tipRes),
            color = colorResource(id = R.color.disabled),
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight(400),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            letterSpacing = 0.02.em,
            lineHeight = 21.sp
        )
    }
}

@Preview(showSystemUi = true)
@Composable
fun NoContentPreview() {
    NoContentWithImageView(
        imageRes = R.drawable.ic_placeholder_no_news,
        titleRes = R.string.news_empty_title,
        tipRes = R.string.news_empty_tip
    )
}
