/*
 * Extension helpers. updateDistance stores the kilometre distance to a point on the establishment
 * object itself. sortedByDistance runs that for every element, then returns a new list ordered by
 * the stored value. formatWithoutZero turns a Double into short text with a dot separator,
 * whatever the device locale.
 */
package club.dalvevan.gorkiybar.delivery.model

import android.location.Location
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Sets the distance, in kilometres, from the establishment to [location]; 0 without a location of
 * the establishment.
 */
fun EstablishmentDeliveryObject.updateDistance(location: Location) {
    // distanceTo returns metres as Float, so 2500 m becomes 2.5. An establishment with no location
    // gets 0, which sortedByDistance places first.
    distance = getLocation()?.distanceTo(location)?.div(1000) ?: 0f
}

/** The establishments, each with its distance to [location] set, nearest first. */
fun List<EstablishmentDeliveryObject>.sortedByDistance(location: Location): List<EstablishmentDeliveryObject> =
    onEach { it.updateDistance(location) }.sortedBy { it.distance }

/** At most two decimals and no trailing zeros, with a dot: 12.0 gives "12", 12.50 gives "12.5". */
fun Double.formatWithoutZero(): String =
    DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(this)
