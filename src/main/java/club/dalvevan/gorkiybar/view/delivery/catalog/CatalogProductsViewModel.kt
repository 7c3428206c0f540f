/*
 * Base class for the catalog and search view models. It keeps the product labels and favourite ids
 * as Compose state for the rows. It also works out whether the establishment supplied by the
 * subclass delivers to the device's location. Labels load for everyone, favourites only for
 * signed-in users. Favourite changes go to the server, and the returned list replaces the local
 * one.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.ProductLabelObject
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductLabelRepository
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductRepository
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe

import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng

/**
 * What the product lists of the catalog and of the search share: the product labels, the user's
 * favourite products, and whether the establishment delivers to where the device is.
 */
abstract class CatalogProductsViewModel(
    private val appContext: Context,
    protected val productRepository: ProductRepository,
    private val productLabelRepository: ProductLabelRepository,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val loginSharedPrefHelper: LoginSharedPrefHelper
) : BaseViewModel() {

    val productLabelsState = mutableStateOf<List<ProductLabelObject>>(listOf())

    val favoriteProducts = mutableStateOf<List<Int>>(listOf())

    private var deviceLocation: Location? = null

    /**
     * Supplied by the subclass; while it is null the delivery check has no answer.
     */
    protected abstract val establishment: EstablishmentDeliveryObject?

    /**
     * Null while the device location is unknown.
     */
    val isDeliveryAvailableByLocation: Boolean?
        get() {
            // Also null when there is no establishment. With both a location and an establishment,
            // the answer is establishment.isDeliveryAvailable at that point.
            val location = deviceLocation ?: return null
            return establishment?.isDeliveryAvailable(LatLng(location.latitude, location.longitude))
        }

    suspend fun getProductLabels() {
        productLabelRepository.getLabels().getResultSafe({ productLabelsState.value = it })
    }

    protected fun loadProductMarks() {
        // Labels and favourites load in separate coroutines, so neither waits for the other.
        // Guests never request favourites.
        viewModelScope.launchSafe(::handleError) { getProductLabels() }
        if (loginSharedPrefHelper.isGuest) return
        viewModelScope.launchSafe(::handleError) {
            productRepository.getFavorites().getResultSafe({ favoriteProducts.value = it })
        }
    }

    fun updateFavoriteProducts(product: ProductResponse, add: Boolean) {
        viewModelScope.launchSafe(::handleError) {
            // The server's reply replaces the whole favourite list rather than toggling one id. An
            // error goes to errorEvent.
            productRepository.setFavorite(product.id, add).getResultSafe(
                { favoriteProducts.value = it },
                { errorEvent.value = it }
            )
        }
    }

    /**
     * The "delivery is not available at your address" notice is shown until the user closes it.
     */
    fun notifyDeliveryNotAvailable(): Boolean = !sharedPreferencesHelper.getBoolean(NOT_NOTIFY_DELIVERY_KEY)

    fun notifiedDeliveryNotAvailable(isNotNotify: Boolean) {
        // Saving false makes the notice show again.
        sharedPreferencesHelper.save(NOT_NOTIFY_DELIVERY_KEY, isNotNotify)
    }

    /**
     * The last known device location; without the location permission it stays unknown.
     */
    @SuppressLint("MissingPermission")
    protected fun readDeviceLocation() {
        try {
            // The result arrives later through the listener. A null last location leaves the
            // previous value in place, and a SecurityException clears it.
            LocationServices.getFusedLocationProviderClient(appContext).lastLocation
                .addOnSuccessListener { location -> location?.let { deviceLocation = it } }
        } catch (e: SecurityException) {
            deviceLocation = null
        }
    }

    protected fun setDeviceLocation(location: Location) {
        // Lets a subclass pass in a location obtained elsewhere, as SuperCategoriesViewModel does
        // with locationResult.
        deviceLocation = location
    }

    private companion object {
        const val NOT_NOTIFY_DELIVERY_KEY = "notNotifyDeliveryNotAvailable"
    }
}
