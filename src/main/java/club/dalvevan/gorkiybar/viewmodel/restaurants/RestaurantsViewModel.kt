/*
 * Loads the establishment list for its tab and, once setLocation has supplied a device location,
 * keeps it ordered by distance. Before that, the list stays in the order the server sent. Loading
 * is flagged through isLoading, and failures go to establishmentsLoadError.
 */
package club.dalvevan.gorkiybar.viewmodel.restaurants

import android.location.Location
import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.delivery.model.sortedByDistance
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import javax.inject.Inject

/**
 * The establishments of the establishments tab; once the device location is known they carry
 * their distance and come nearest first.
 */
open class RestaurantsViewModel @Inject constructor(
    private val restaurantRemoteInteractor: RestaurantRemoteInteractor,
) : BaseViewModel() {

    val establishments = MutableLiveData<List<EstablishmentDeliveryObject>>()
    val establishmentsLoadError = ResponseErrorLiveData()
    val locationResult = MutableLiveData<Location>()

    var location: Location? = null
        private set

    val isDistanceAvailable: Boolean
        get() = location != null

    fun loadEstablishments() {
        // Set with value rather than postValue, so this must be called on the main thread.
        isLoading().value = true
        launchSafe({
            isLoading().value = false
            handleError(it)
        }) {
            val response = restaurantRemoteInteractor.loadEstablishments()
            isLoading().value = false
            response.getResultSafe({ establishments.value = withDistance(it) }, { establishmentsLoadError.value = it })
        }
    }

    fun setLocation(location: Location) {
        this.location = location
        // A list loaded before the location arrives is re-sorted at once; if none is loaded yet,
        // the next load applies the location.
        establishments.value?.let { establishments.value = withDistance(it) }
    }

    private fun withDistance(list: List<EstablishmentDeliveryObject>): List<EstablishmentDeliveryObject> {
        // Without a location, the list is returned untouched.
        val current = location ?: return list
        return list.sortedByDistance(current)
    }
}
