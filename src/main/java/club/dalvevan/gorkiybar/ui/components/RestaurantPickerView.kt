/*
 * Shows the current establishment as a rounded card and, when there is a choice, opens a dropdown
 * anchored to that card that lists every establishment. The open or closed flag is local
 * remembered state. The chosen establishment stays with the caller, who must pass the new one in
 * after setOnItemClick for the card to change.
 */
package club.dalvevan.gorkiybar.ui.components

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.ui.theme.GeneralTheme

/**
 * The chosen establishment (title and address); with more than one establishment a tap opens the
 * list to choose another.
 */
@Composable
fun RestaurantPickerView(
    establishments: List<EstablishmentDeliveryObject>,
    establishment: EstablishmentDeliveryObject,
    @ColorRes backgroundColor: Int,
    setOnItemClick: (EstablishmentDeliveryObject) -> Unit
) {
    // Kept across recompositions; any item tap or a dismiss resets it to false.
    var expanded by remember { mutableStateOf(false) }
    // With no more entries than Constants.LIST_WITH_ONE_ELEMENT the card is not clickable, so the
    // menu can never open.
    val canChoose = establishments.size > Constants.LIST_WITH_ONE_ELEMENT

    Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // clip comes before clickable so the ripple stays inside the rounded corners, and the 16dp
        // padding comes after clickable so the whole padded card is the touch target.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(backgroundColor))
                .clickable(enabled = canChoose) { expanded = true }
                .padding(16.dp)
        ) {
            Text(
                text = establishment.description.title,
                color = colorResource(R.color.text),
                style = GeneralTheme.typography.subTitleMedium
            )
            Text(
                text = establishment.description.address,
                color = colorResource(R.color.disabled),
                style = GeneralTheme.typography.defaultRegular
            )
        }
        // The menu sits in the same Box as the card, so it drops down from the card's position.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // The list includes the current establishment. Picking it only closes the menu without
            // a callback, and the match is made by id rather than by object equality.
            establishments.forEach { item ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    if (item.id != establishment.id) setOnItemClick(item)
                }) {
                    Column {
                        Text(
                            text = item.description.title,
                            color = colorResource(R.color.text),
                            style = GeneralTheme.typography.subTitleMedium
                        )
                        Text(
                            text = item.description.address,
                            color = colorResource(R.color.disabled),
                            style = GeneralTheme.typography.defaultRegular
                        )
                    }
                }
            }
        }
    }
}
