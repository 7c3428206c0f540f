package club.dalvevan.gorkiybar.model.repository

import club.dalvevan.gorkiybar.model.network.dtos.AskBillObjectWrapper
import club.dalvevan.gorkiybar.model.network.dtos.FeedBackObject
import club.dalvevan.gorkiybar.model.network.dtos.FeedBackPushObject
import club.dalvevan.gorkiybar.model.network.dtos.PickEstablishment
import club.dalvevan.gorkiybar.model.network.services.APIRestraurantService
import club.dalvevan.gorkiybar.models.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Thin remote layer: each method formats the raw token with tokenPattern before handing it to
 * APIRestraurantService, so callers pass the bare token, not a preformatted header value.
 */
class RestaurantRemoteInteractor @Inject constructor(
    val service: APIRestraurantService,
) {

    suspend fun getRestaurants(
        token: String,
    ): DataSourceResponse<ArrayList<EstablishmentDeliveryObject>> {
        // Every call here switches to Dispatchers.IO, so callers may invoke these from the main
        // thread; the network call and conversion both run off it.
        return withContext(Dispatchers.IO) {
            // A fresh DataSourceResponse is built per call and filled by convertToDataSource, so
            // no state is shared between requests.
            DataSourceResponse<ArrayList<EstablishmentDeliveryObject>>()
                .convertToDataSource(service.getRestaurants(token.tokenPattern()))
        }
    }

    /**
     * Same service method as getRestaurants, with cityId added to narrow the list by city.
     */
    suspend fun getRestaurantsByCityId(
        token: String,
        cityId: String,
    ): DataSourceResponse<ArrayList<EstablishmentDeliveryObject>> {
        return withContext(Dispatchers.IO) {
            DataSourceResponse<ArrayList<EstablishmentDeliveryObject>>()
                .convertToDataSource(service.getRestaurants(token.tokenPattern(), cityId))
        }
    }

    suspend fun getRestaurantById(
        token: String,
        id: Int,
    ): DataSourceResponse<EstablishmentDeliveryObject> {
        return withContext(Dispatchers.IO) {
            DataSourceResponse<EstablishmentDeliveryObject>()
                .convertToDataSource(service.getRestaurantById(token.tokenPattern(), id))
        }
    }

    /**
     * Write calls like this one return DataSourceResponse<Unit>, so callers check only success or
     * failure, not a body.
     */
    suspend fun postFeedback(
        token: String,
        feedBackObject: FeedBackObject,
    ): DataSourceResponse<Unit> {
        return withContext(Dispatchers.IO) {
            DataSourceResponse<Unit>()
                .convertToDataSource(service.postFeedBack(token.tokenPattern(), feedBackObject))
        }
    }

    suspend fun postPushFeedback(
        token: String,
        feedBackPushObject: FeedBackPushObject,
    ): DataSourceResponse<Unit> {
        return withContext(Dispatchers.IO) {
            DataSourceResponse<Unit>().convertToDataSource(
                service.postPushFeedBack(token.tokenPattern(), feedBackPushObject))
        }
    }
    /**
     * restId is passed separately from askBillObject, so the restaurant must be named even though
     * the wrapper is sent alongside.
     */
    suspend fun postWaiter(
        token: String,
        restId: String,
        askBillObject: AskBillObjectWrapper,
    ): DataSourceResponse<Unit> {
        return withContext(Dispatchers.IO) {
            DataSourceResponse<Unit>().convertToDataSource(
                service.postWaiter(token.tokenPattern(), restId,askBillObject))
        }
    }

    suspend fun pickRestaurant(
        token: String,
        pickEstablishment: PickEstablishment,
    ): DataSourceResponse<Unit> {
        return withContext(Dispatchers.IO) {
            DataSourceResponse<Unit>().convertToDataSource(
                service.setPickupRestaurant(token.tokenPattern(), pickEstablishment))
        }
    }
}
