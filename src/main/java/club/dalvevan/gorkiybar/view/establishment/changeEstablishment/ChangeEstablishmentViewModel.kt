/*
 * Adds saving of the picked place to the establishment list of RestaurantsViewModel.
 * pickEstablishment sends the place's id with the login token, then reports success or a server
 * error through two separate LiveData that the fragment observes.
 */
package club.dalvevan.gorkiybar.view.establishment.changeEstablishment

import club.dalvevan.gorkiybar.model.network.dtos.PickEstablishment
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.SingleLiveEvent
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import club.dalvevan.gorkiybar.viewmodel.restaurants.RestaurantsViewModel
import javax.inject.Inject

/**
 * The establishments to pick the order up from; a pick is saved on the server before the checkout
 * learns of it.
 */
class ChangeEstablishmentViewModel @Inject constructor(
    private val restaurantRemoteInteractor: RestaurantRemoteInteractor,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
) : RestaurantsViewModel(restaurantRemoteInteractor) {

    /**
     * A SingleLiveEvent, so an accepted pick is delivered once and not replayed to a new view.
     */
    val establishmentPicked = SingleLiveEvent<EstablishmentDeliveryObject>()
    val pickEstablishmentError = ResponseErrorLiveData()

    fun pickEstablishment(establishment: EstablishmentDeliveryObject) {
        isLoading().value = true
        // The first block handles a thrown failure: the loading flag is cleared and handleError
        // takes the error, while pickEstablishmentError stays untouched.
        launchSafe({
            isLoading().value = false
            handleError(it)
        }) {
            val response = restaurantRemoteInteractor.pickRestaurant(
                sharedPreferencesHelper.loginPrefs.token,
                PickEstablishment(establishment.id)
            )
            // Cleared before either result is dispatched, so the loader is already gone when the
            // screen reacts.
            isLoading().value = false
            // Success publishes the same object that was tapped, not one built from the response.
            response.getResultSafe({ establishmentPicked.value = establishment }, { pickEstablishmentError.value = it })
        }
    }
}
