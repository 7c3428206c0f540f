/*
 * Applies a promo code and lists promo codes through APIDeliveryService on the IO dispatcher. Each
 * call reads the token from LoginSharedPrefHelper at that moment, formats it with tokenPattern and
 * wraps the Retrofit response in a DataSourceResponse.
 */
package club.dalvevan.gorkiybar.network.interactors

import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.promocode.ApplyPromoCodeRequest
import club.dalvevan.gorkiybar.models.promocode.ApplyPromoCodeResponse
import club.dalvevan.gorkiybar.models.promocode.ShowPromoCodeRequest
import club.dalvevan.gorkiybar.models.promocode.ShowPromoCodeResponse
import club.dalvevan.gorkiybar.network.api_services.APIDeliveryService
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Promo codes of the checkout, sent with the saved token.
 */
class PromoCodeRemoteInteractor @Inject constructor(
    private val service: APIDeliveryService,
    private val loginSharedPrefHelper: LoginSharedPrefHelper,
) {

    /**
     * The request is passed unchanged, and the outcome of applying the code comes back as an
     * ApplyPromoCodeResponse inside the DataSourceResponse.
     */
    suspend fun applyPromoCode(request: ApplyPromoCodeRequest): DataSourceResponse<ApplyPromoCodeResponse> =
        withContext(Dispatchers.IO) {
            DataSourceResponse<ApplyPromoCodeResponse>()
                .convertToDataSource(service.applyPromoCode(loginSharedPrefHelper.token.tokenPattern(), request))
        }

    /**
     * Returns the promo codes matching the request as an ArrayList of ShowPromoCodeResponse.
     */
    suspend fun showPromoCodes(request: ShowPromoCodeRequest): DataSourceResponse<ArrayList<ShowPromoCodeResponse>> =
        withContext(Dispatchers.IO) {
            DataSourceResponse<ArrayList<ShowPromoCodeResponse>>()
                .convertToDataSource(service.showPromoCodes(loginSharedPrefHelper.token.tokenPattern(), request))
        }
}
