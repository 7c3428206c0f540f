package club.dalvevan.gorkiybar.delivery.model

import android.location.Location

import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

/**
 * Stores the distance in kilometres from the establishment to [location]; an establishment
 * without coordinates keeps its distance.
 */
fun EstablishmentDeliveryObject.updateDistance(location: Location) {
    getLocation()?.let { distance = it.distanceTo(location) / 1000 }
}

/**
 * Updates every distance to [location] and returns the establishments nearest first.
 */
fun List<EstablishmentDeliveryObject>.sortedByDistance(location: Location): List<EstablishmentDeliveryObject> =
    onEach { it.updateDistance(location) }.sortedBy { it.distance }
