/*
 * Carries a delivery address between screens as a Parcelable and derives the forms other code
 * needs from it: a one-line street and house, a "lat,lng" string and an Android Location. The last
 * two depend on toLatLng, so they stay null until both lat and lng are set on this mutable object.
 */
package club.dalvevan.gorkiybar.models

import android.location.Location
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

/**
 * A delivery address as the user chose or typed it. [mainAddress] and [secondaryAddress] are the
 * two lines a search result shows; coordinates are set once the address is located.
 */
@Parcelize
data class AddressObject(
    val street: String? = null,
    val home: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    val mainAddress: String? = null,
    val secondaryAddress: String? = null,
    val postalCode: String? = null
) : Parcelable {

    /**
     * Blank parts are dropped. Street "Main" with home " " gives "Main", and when both are blank
     * or null the result is null.
     */
    val streetAndHome: String?
        get() = listOfNotNull(street?.takeIf { it.isNotBlank() }, home?.takeIf { it.isNotBlank() })
            .takeIf { it.isNotEmpty() }?.joinToString(", ")

    /** "lat,lng", as orders send it; null until located. */
    val coords: String?
        get() = toLatLng()?.let { "${it.latitude},${it.longitude}" }

    /**
     * The Location gets an empty provider name; only its latitude and longitude are set.
     */
    val location: Location?
        get() = toLatLng()?.let { latLng ->
            Location("").apply {
                latitude = latLng.latitude
                longitude = latLng.longitude
            }
        }

    /**
     * Returns null unless both coordinates are set; one coordinate alone is not enough.
     */
    fun toLatLng(): LatLng? {
        val lat = lat ?: return null
        val lng = lng ?: return null
        return LatLng(lat, lng)
    }
}
