/*
 * Turns map positions, typed text and device fixes into AddressObject values and publishes them
 * through LiveData for the map screen. Reverse lookups from onCameraIdle and onDeviceLocation go
 * through findAddress. Both reverse lookup and text search share geocode, which picks the listener
 * or the blocking geocoder API by SDK level. searchAddress holds the user's pick and deviceAddress
 * the device fix, and positionUpdated derives currentAddress from them with the pick winning.
 * saveNewAddress stores the pick as JSON in shared preferences, and defaultAddresses reads that
 * list back below the device address.
 */
package club.dalvevan.gorkiybar.viewmodel

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.models.AddressObject
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Addresses of the delivery map: the device location, the address under the map centre, text
 * search and the addresses used before. Addresses are found with the platform geocoder.
 */
@Suppress("DEPRECATION")
class DeliveryMapViewModel @Inject constructor(
    private val appContext: Context,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val generalConfig: GeneralConfig
) : BaseViewModel() {

    /**
     * [currentLocation] is the device location, [searchLocation] a point the camera should go to.
     */
    data class LocationHolder(
        val currentLocation: Event<AddressObject>? = null,
        val searchLocation: Event<LatLng>? = null
    )

    /**
     * Each value set here fills only one field: onDeviceLocation sets currentLocation and
     * onAddressChosen sets searchLocation, so an observer can tell a device fix from a jump to a
     * picked point.
     */
    val location = MutableLiveData<LocationHolder>()

    /** Text of the chosen address, shown in the search field of the map. */
    val address = MutableLiveData<String>()

    /** Filled by the location helper with the device location. */
    val locationResult = MutableLiveData<Location>()

    /**
     * Replaced as a whole by each finished text search; a blank query cancels the search but
     * leaves the previous results in place.
     */
    val searchResults = MutableLiveData<ArrayList<AddressObject>>()

    /** Address the search dialog opens with: the chosen address, else the device's. */
    var currentAddress: String? = null
        private set

    /**
     * Address of the last device fix, set only by onDeviceLocation; null until the first lookup
     * finishes.
     */
    private var deviceAddress: AddressObject? = null
    /**
     * The user's pick, from the search dialog or from where the camera stopped; saveNewAddress
     * stores it and positionUpdated prefers it.
     */
    private var searchAddress: AddressObject? = null
    /**
     * Kept so each new text cancels the search before it, and only the newest query publishes
     * results.
     */
    private var searchJob: Job? = null
    /**
     * Kept so each camera stop cancels the lookup for the previous position and an old answer
     * can't overwrite a newer one.
     */
    private var cameraJob: Job? = null

    val hasDeviceAddress: Boolean
        get() = deviceAddress != null

    fun getSearchAddress(): AddressObject? = searchAddress

    /**
     * False when there is no pick or its mainAddress is null or blank, and saveNewAddress then
     * stores nothing.
     */
    fun isSearchAddress(): Boolean = !searchAddress?.mainAddress.isNullOrBlank()

    /**
     * Call after either address may have changed; the pick wins over the device address, and with
     * neither, currentAddress becomes null again.
     */
    fun positionUpdated() {
        currentAddress = searchAddress?.mainAddress ?: deviceAddress?.mainAddress
    }

    /**
     * The map stopped on [target]: the address there becomes the chosen one.
     */
    fun onCameraIdle(target: LatLng) {
        // The camera stopping on the address just chosen keeps that address. A lookup still
        // running for an earlier position is cancelled, and its loading state with it.
        cameraJob?.cancel()
        isLoading().value = false
        val chosen = searchAddress?.toLatLng()
        // Example: a pick at latitude 55.751230 and a camera at 55.751234 differ by 0.000004,
        // which is under SAME_POINT (0.00001); if the longitudes are just as close, the lookup is
        // skipped. This stops the camera move that onAddressChosen starts from replacing the
        // picked address with a geocoded one.
        if (chosen != null && abs(chosen.latitude - target.latitude) < SAME_POINT && abs(chosen.longitude - target.longitude) < SAME_POINT) return
        // The first lambda is the failure handler and clears the loading flag, so a failed lookup
        // doesn't leave loading on.
        cameraJob = viewModelScope.launchSafe({ isLoading().postValue(false) }) {
            isLoading().value = true
            val found = findAddress(target.latitude, target.longitude)
            isLoading().value = false
            // Replaced even when the geocoder finds nothing, because findAddress then returns the
            // coordinates as text, so the pick is never null after a camera stop.
            searchAddress = found
            found.mainAddress?.let { address.value = it }
        }
    }

    /**
     * An address picked in the search dialog: chosen at once and shown on the map.
     */
    fun onAddressChosen(chosen: AddressObject) {
        // Set before the camera is moved, so the onCameraIdle that follows the move finds this
        // pick and keeps it.
        searchAddress = chosen
        chosen.mainAddress?.let { address.value = it }
        // A pick without coordinates updates the text but leaves the camera where it is.
        chosen.toLatLng()?.let { location.value = LocationHolder(searchLocation = Event(it)) }
    }

    fun onSearchTextChanged(text: String) {
        searchJob?.cancel()
        if (text.isBlank()) return
        searchJob = viewModelScope.launchSafe {
            // Asks for at most MAX_RESULTS (10) matches; fewer or none give a shorter or empty
            // list. Unlike findAddress, this search doesn't check
            // generalConfig.isGeocodingAvailable.
            val found = geocode({ getFromLocationName(text, MAX_RESULTS) }, { getFromLocationName(text, MAX_RESULTS, it) })
            searchResults.value = ArrayList(found.map(::toAddressObject))
        }
    }

    /**
     * Rows of the search dialog before anything is typed: the device location first, then the
     * addresses used before.
     */
    fun defaultAddresses(): List<AddressObject> = listOfNotNull(deviceAddress) + savedAddresses()

    /**
     * Keeps the chosen address on top of the recent addresses.
     */
    fun saveNewAddress() {
        val chosen = searchAddress?.takeIf { isSearchAddress() } ?: return
        // Entries with the same mainAddress are dropped before the pick goes first, so choosing a
        // saved address again moves it to the top instead of listing it twice. Example: saved [A,
        // B, C, D, E] plus new F gives [F, A, B, C, D, E], and take(MAX_SAVED) drops E.
        val addresses = listOf(chosen) + savedAddresses().filter { it.mainAddress != chosen.mainAddress }
        sharedPreferencesHelper.save(SAVED_ADDRESSES_KEY, Gson().toJson(addresses.take(MAX_SAVED)))
    }

    private fun savedAddresses(): List<AddressObject> {
        val json = sharedPreferencesHelper.getString(SAVED_ADDRESSES_KEY)
        // A missing or empty entry means there are no recent addresses.
        if (json.isNullOrEmpty()) return emptyList()
        // The TypeToken keeps the element type, so Gson builds AddressObject elements rather than
        // generic maps.
        return Gson().fromJson(json, object : TypeToken<List<AddressObject>>() {}.type)
    }

    fun onDeviceLocation(deviceLocation: Location) {
        viewModelScope.launchSafe {
            val found = findAddress(deviceLocation.latitude, deviceLocation.longitude)
            deviceAddress = found
            // Only the first fix fills currentAddress; later fixes leave a pick or an earlier
            // address in place.
            if (currentAddress == null) currentAddress = found.mainAddress
            location.value = LocationHolder(currentLocation = Event(found))
        }
    }

    private suspend fun findAddress(lat: Double, lng: Double): AddressObject {
        // With geocoding turned off in the config, no lookup is made and the coordinate fallback
        // below is used.
        val found = if (generalConfig.isGeocodingAvailable) {
            geocode({ getFromLocation(lat, lng, 1) }, { getFromLocation(lat, lng, 1, it) }).firstOrNull()
        } else null
        // copy puts back the asked-for point, so the result sits exactly where the camera or
        // device was. Fallback example: 55.751234, 37.6184 becomes "55.75123, 37.61840"; Locale.US
        // keeps the decimal point whatever the device locale.
        return found?.let(::toAddressObject)?.copy(lat = lat, lng = lng)
            ?: AddressObject(lat = lat, lng = lng, mainAddress = String.format(Locale.US, "%.5f, %.5f", lat, lng))
    }

    /**
     * Null when the platform has no geocoder service; geocode then returns an empty list and
     * lookups fall back to coordinates.
     */
    private val geocoder: Geocoder? =
        if (Geocoder.isPresent()) Geocoder(appContext, Locale.getDefault()) else null

    /**
     * The geocoder's answer: from API 33 through its listener, before that by the blocking call on
     * the IO thread.
     */
    private suspend fun geocode(
        blocking: Geocoder.() -> List<Address>?,
        listening: Geocoder.(Geocoder.GeocodeListener) -> Unit
    ): List<Address> {
        val geocoder = geocoder ?: return emptyList()
        // Before API 33 the blocking call runs on Dispatchers.IO so it doesn't stall the main
        // thread; a null answer becomes an empty list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return withContext(Dispatchers.IO) { geocoder.blocking().orEmpty() }
        // The listener resumes the coroutine once, and an error surfaces as an IOException thrown
        // from geocode to the caller's launchSafe.
        return suspendCancellableCoroutine { continuation ->
            geocoder.listening(object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) = continuation.resume(addresses)
                override fun onError(errorMessage: String?) = continuation.resumeWithException(IOException(errorMessage))
            })
        }
    }

    private fun toAddressObject(found: Address): AddressObject {
        // Example: thoroughfare "Main St" and subThoroughfare "5" give "Main St, 5"; with neither,
        // the first full address line is used instead.
        val streetLine = listOfNotNull(found.thoroughfare, found.subThoroughfare).joinToString(", ")
        return AddressObject(
            street = found.thoroughfare,
            home = found.subThoroughfare,
            lat = found.latitude,
            lng = found.longitude,
            mainAddress = streetLine.ifEmpty { found.getAddressLine(0) },
            secondaryAddress = found.locality,
            postalCode = found.postalCode
        )
    }

    private companion object {
        const val SAVED_ADDRESSES_KEY = "savedDeliveryAddresses"
        const val MAX_SAVED = 5
        const val MAX_RESULTS = 10
        /**
         * Degrees of latitude or longitude; 1e-5 of latitude is about a metre.
         */
        const val SAME_POINT = 1e-5
    }
}
