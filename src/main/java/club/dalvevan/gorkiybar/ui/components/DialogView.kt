/*
 * Draws a modal confirmation window only while the caller's visible flag is true, and never hides
 * itself. Both buttons and, when allowed, back or an outside tap only call the caller's callbacks,
 * which must set visible to false for the window to go away. The caller supplies the accept label
 * as a string resource along with its colors, while cancel always uses the shared cancel string.
 */
package club.dalvevan.gorkiybar.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.ui.theme.GeneralTheme

/**
 * A confirmation dialog: title, description and the accept and cancel buttons. When cancelable,
 * back and a tap outside close it like cancel.
 */
@Composable
fun DialogView(
    visible: Boolean,
    title: String,
    description: String,
    descriptionTextAligned: TextAlign = TextAlign.Start,
    @StringRes acceptButtonTextResId: Int,
    acceptButtonColor: Color,
    acceptButtonTextColor: Color,
    onCloseClicked: () -> Unit,
    onAcceptClicked: () -> Unit,
    isCancelable: Boolean = true
) {
    // Returning before Dialog removes the window from composition, so toggling visible is the only
    // way to show or close it.
    if (!visible) return
    // With isCancelable false, back and outside taps are ignored, and the Cancel button is the
    // only way out besides accept.
    Dialog(
        onDismissRequest = onCloseClicked,
        properties = DialogProperties(dismissOnBackPress = isCancelable, dismissOnClickOutside = isCancelable)
    ) {
        // The background is drawn with the rounded shape, but the content is not clipped to it;
        // the 20dp padding keeps children clear of the corners.
        Column(
            modifier = Modifier
                .background(colorResource(R.color.primary), RoundedCornerShape(16.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.text),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                style = GeneralTheme.typography.subTitleMedium
            )
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.text),
                textAlign = descriptionTextAligned,
                style = GeneralTheme.typography.defaultRegular
            )
            // spacedBy with End packs both buttons against the right edge with 8dp between them,
            // with cancel first.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End)) {
                TextButton(onClick = onCloseClicked) {
                    Text(text = stringResource(R.string.cancel), color = colorResource(R.color.text))
                }
                Button(
                    onClick = onAcceptClicked,
                    colors = ButtonDefaults.buttonColors(backgroundColor = acceptButtonColor, contentColor = acceptButtonTextColor)
                ) {
                    // No color is set here, so the label takes the contentColor given in the
                    // button colors, which is acceptButtonTextColor.
                    Text(text = stringResource(acceptButtonTextResId))
                }
            }
        }
    }
}
