/*
 * Shows one full-width line of text describing an establishment's working hours, with the wording
 * picked by the WorkTimeStatus subtype. Open and NotWork fill their format resource with prefixes
 * and start/end times, Pause puts its text inside the shared pause string, and the other cases
 * show their own text resource.
 */
package club.dalvevan.gorkiybar.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.models.establishment.WorkTimeStatus
import club.dalvevan.gorkiybar.ui.theme.GeneralTheme

@Composable
fun TimeWorkStatusEstablishment(workTimeStatus: WorkTimeStatus) {
    // Padding is added only on the start side, so the text begins 8dp in from the leading edge.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(start = 8.dp)

    // The format resource is filled in this order: start prefix, start, end prefix, end.
    Text(
        text = when (workTimeStatus) {
            is WorkTimeStatus.Open -> String.format(
                stringResource(workTimeStatus.format),
                stringResource(workTimeStatus.startPrefix),
                workTimeStatus.start,
                stringResource(workTimeStatus.endPrefix),
                workTimeStatus.end,
            )

            is WorkTimeStatus.NotWork -> String.format(
                stringResource(workTimeStatus.format),
                stringResource(workTimeStatus.startPrefix),
                workTimeStatus.start,
                stringResource(workTimeStatus.endPrefix),
                workTimeStatus.end,
            )

            is WorkTimeStatus.OpenByPeriods -> stringResource(workTimeStatus.text)
            is WorkTimeStatus.Pause -> {
                // The inner text resource is looked up first and becomes the first argument, and
                // start becomes the second.
                stringResource(
                    R.string.work_time_pause,
                    stringResource(workTimeStatus.text),
                    workTimeStatus.start
                )
            }

            is WorkTimeStatus.Tomorrow -> stringResource(workTimeStatus.text)
            is WorkTimeStatus.Close -> stringResource(workTimeStatus.text)
        },
        modifier = modifier,
        color = colorResource(R.color.text),
        style = GeneralTheme.typography.defaultRegular,
    )
}
