/*
 * Renders a rating dialog whose rating and comment belong entirely to the caller. The stars and
 * the text field show the values passed in and report changes through callbacks, so nothing
 * changes on screen until the caller passes new values back. The send button's enabled state also
 * comes from the caller, and the dialog is drawn only while visible.
 */
package club.dalvevan.gorkiybar.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.ui.theme.GeneralTheme

/**
 * Number of stars drawn; each star reports its own position, from 1 up to this value, as the
 * rating.
 */
private const val MAX_RATING = 5

/**
 * Rating of an establishment: one to five stars and an optional comment. Shown while visible.
 */
@Composable
fun EstablishmentFeedbackDialog(
    visible: Boolean,
    rating: Int,
    onRatingChanged: (Int) -> Unit,
    comment: String,
    onCommentChanged: (String) -> Unit,
    isSendEnabled: Boolean,
    onSendClick: () -> Unit,
    onDismiss: () -> Unit
) {
    if (!visible) return
    // Back and outside taps call onDismiss, and the caller must clear visible to close the dialog.
    Dialog(onDismissRequest = onDismiss) {
        // clip comes before background so that the fill itself takes the rounded corners.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.primary))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = stringResource(R.string.establishment_feedback_title),
                color = colorResource(R.color.text),
                style = GeneralTheme.typography.subTitleMedium
            )
            // A star is filled when its position is at most rating: rating 3 gives ★★★☆☆, rating 0
            // leaves all five empty, and any value above 5 fills all of them. Tapping the third
            // star calls onRatingChanged(3) even when 3 is already chosen.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                (1..MAX_RATING).forEach { star ->
                    Text(
                        text = if (star <= rating) "★" else "☆",
                        color = colorResource(if (star <= rating) R.color.accent else R.color.disabled),
                        fontSize = 32.sp,
                        modifier = Modifier.clickable { onRatingChanged(star) }
                    )
                }
            }
            OutlinedTextField(
                value = comment,
                onValueChange = onCommentChanged,
                placeholder = { Text(stringResource(R.string.establishment_feedback_comment_hint)) },
                modifier = Modifier.fillMaxWidth()
            )
            Button(
                onClick = onSendClick,
                enabled = isSendEnabled,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.feedback_send))
            }
        }
    }
}
