/*
 * Wraps the restaurant and delivery REST calls as suspend functions for the layers above. Every
 * method switches to Dispatchers.IO, makes one call on APIRestraurantService or
 * APIDeliveryService, and passes the reply to a new DataSourceResponse through
 * convertToDataSource. Callers therefore get each result in that wrapper rather than as the raw
 * service reply. The class holds no mutable state; the only shared input is the token stored in
 * LoginSharedPrefHelper, reached through the token property.
 */
package club.dalvevan.gorkiybar.network.interactors

import club.dalvevan.gorkiybar.model.network.dtos.AskBillObjectWrapper
import club.dalvevan.gorkiybar.model.network.dtos.FeedBackObject
import club.dalvevan.gorkiybar.model.network.dtos.FeedBackPushObject
import club.dalvevan.gorkiybar.model.network.dtos.PickEstablishment
import club.dalvevan.gorkiybar.model.network.services.APIRestraurantService
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.Cutlery
import club.dalvevan.gorkiybar.models.CutleryCategory
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.models.promocode.AutoPromoCodesRequest
import club.dalvevan.gorkiybar.models.promocode.response.PromoCodesResponse
import club.dalvevan.gorkiybar.delivery.model.ProductsIds
import club.dalvevan.gorkiybar.network.api_services.APIDeliveryService
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import club.dalvevan.gorkiybar.models.catalog.supercategory.SuperCategory

/**
 * Thin remote layer: each method formats the raw token with tokenPattern before handing it to
 * APIRestraurantService, so callers pass the bare token, not a preformatted header value. The
 * methods without a token parameter read the saved token at call time.
 */
class RestaurantRemoteInteractor @Inject constructor(
    val service: APIRestraurantService,
    private val deliveryService: APIDeliveryService,
    private val loginSharedPrefHelper: LoginSharedPrefHelper,
) {

    /**
     * A getter with no backing field, so each access re-reads the helper and re-applies
     * tokenPattern. The result goes to the service as is, without a second tokenPattern step.
     */
    private val token: String
        get() = loginSharedPrefHelper.token.tokenPattern()

    /**
     * Makes the same service call as getRestaurants, but with the stored token instead of one
     * passed by the caller.
     */
    suspend fun loadEstablishments(): DataSourceResponse<ArrayList<EstablishmentDeliveryObject>> =
        withContext(Dispatchers.IO) {
            DataSourceResponse<ArrayList<EstablishmentDeliveryObject>>()
                .convertToDataSource(service.getRestaurants(token))
        }

    /**
     * Same request as getRestaurantById, with the stored token.
     */
    suspend fun getFullEstablishmentById(id: Int): DataSourceResponse<EstablishmentDeliveryObject> =
        withContext(Dispatchers.IO) {
            DataSourceResponse<EstablishmentDeliveryObject>()
                .convertToDataSource(service.getRestaurantById(token, id))
        }

    /**
     * The ids travel as one comma-separated string; for example, [3, 7, 12] is sent as "3,7,12".
     * The order of the list is kept.
     */
    suspend fun getCutleryCategories(ids: List<Int>, establishmentId: Int): DataSourceResponse<List<CutleryCategory>> =
        withContext(Dispatchers.IO) {
            DataSourceResponse<List<CutleryCategory>>()
                .convertToDataSource(service.getCutleryCategories(token, ids.joinToString(","), establishmentId))
        }

    /**
     * The cutleries of the categories [categoriesIds]; each names the categories it belongs to.
     */
    suspend fun getCutlery(categoriesIds: List<Int>, establishmentId: Int): DataSourceResponse<List<Cutlery>> =
        withContext(Dispatchers.IO) {
            // categoriesIds is joined into one comma-separated string in the same way as in
            // getCutleryCategories.
            DataSourceResponse<List<Cutlery>>()
                .convertToDataSource(service.getCutleries(token, categoriesIds.joinToString(","), establishmentId))
        }

    /**
     * The products [ids] as sold at the first of [restaurantIds], at its prices.
     */
    suspend fun getProductsByIds(ids: List<Int>, restaurantIds: List<Int>): DataSourceResponse<List<ProductResponse>> =
        withContext(Dispatchers.IO) {
            // first() throws NoSuchElementException when restaurantIds is empty. The exception is
            // raised before the request is made and propagates out of withContext to the caller
            // instead of being turned into a DataSourceResponse.
            DataSourceResponse<List<ProductResponse>>()
                .convertToDataSource(deliveryService.productsDetails(token, ProductsIds(ids, restaurantIds.first())))
        }

    /**
     * Unlike getProductsByIds, the whole restaurant list goes into the request together with the
     * product ids.
     */
    suspend fun getPromoCodes(restaurantsIds: List<Int>, productsIds: List<Int>): DataSourceResponse<List<PromoCodesResponse>> =
        withContext(Dispatchers.IO) {
            DataSourceResponse<List<PromoCodesResponse>>()
                .convertToDataSource(deliveryService.getAutoPromoCodes(token, AutoPromoCodesRequest(restaurantsIds, productsIds)))
        }

    suspend fun getRestaurants(
        token: String,
    ): DataSourceResponse<ArrayList<EstablishmentDeliveryObject>> {
        return withContext(Dispatchers.IO) {
            DataSourceResponse<ArrayList<EstablishmentDeliveryObject>>()
                .convertToDataSource(service.getRestaurants(token.tokenPattern()))
        }
    }

    /**
     * cityId is passed as a second argument to service.getRestaurants, so this uses the
     * two-parameter form of the call that loadEstablishments and getRestaurants make.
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
     * The Unit type parameter means the wrapper reports only the outcome of the post, with no
     * payload for the caller.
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
     * restId is a String here, while the other methods take Int ids; it goes to the service
     * unchanged, next to the wrapped bill request.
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

    /**
     * Posts the chosen establishment through setPickupRestaurant; as with the other posts, only
     * success or failure comes back.
     */
    suspend fun pickRestaurant(
        token: String,
        pickEstablishment: PickEstablishment,
    ): DataSourceResponse<Unit> {
        return withContext(Dispatchers.IO) {
            DataSourceResponse<Unit>().convertToDataSource(
                service.setPickupRestaurant(token.tokenPattern(), pickEstablishment))
        }
    }

    /**
     * Uses the stored token like loadEstablishments, so only the establishment id comes from the
     * caller.
     */
    suspend fun getSuperCategories(establishmentId: Int): DataSourceResponse<List<SuperCategory>> =
        withContext(Dispatchers.IO) {
            DataSourceResponse<List<SuperCategory>>()
                .convertToDataSource(service.getSuperCategories(token, establishmentId))
        }

}
