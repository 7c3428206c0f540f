/*
 * Fetches the signed-in user's saved bank cards from APIUserDataService on the IO dispatcher and
 * wraps the Retrofit result in a DataSourceResponse.
 */
package club.dalvevan.gorkiybar.network.interactors

import club.dalvevan.gorkiybar.model.network.services.APIUserDataService
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.bankcards.BankCardsResponse
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user's saved bank cards, read with the saved token.
 */
class BankCardsRemoteInteractor @Inject constructor(
    private val service: APIUserDataService,
    private val loginSharedPrefHelper: LoginSharedPrefHelper,
) {

    suspend fun getBankCards(): DataSourceResponse<List<BankCardsResponse>> = withContext(Dispatchers.IO) {
        // The token is read from LoginSharedPrefHelper at call time and formatted by tokenPattern
        // before it reaches the service. A token saved after this object was injected is therefore
        // used.
        DataSourceResponse<List<BankCardsResponse>>()
            .convertToDataSource(service.getBankCards(loginSharedPrefHelper.token.tokenPattern()))
    }
}
