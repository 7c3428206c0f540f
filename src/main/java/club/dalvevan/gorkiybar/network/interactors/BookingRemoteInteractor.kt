/*
 * Sends a table booking to APIRestraurantService on the IO dispatcher. The result comes back as a
 * DataSourceResponse of Unit, which leaves the caller no data beyond the outcome.
 */
package club.dalvevan.gorkiybar.network.interactors

import club.dalvevan.gorkiybar.model.network.services.APIRestraurantService
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.booking.BookingTableRequest
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Table bookings, sent with the saved token; only success or failure comes back.
 */
class BookingRemoteInteractor @Inject constructor(
    private val service: APIRestraurantService,
    private val loginSharedPrefHelper: LoginSharedPrefHelper,
) {

    suspend fun bookTable(request: BookingTableRequest): DataSourceResponse<Unit> = withContext(Dispatchers.IO) {
        // The saved token is read and passed through tokenPattern on every call, and the request
        // goes to the service unchanged as the second argument.
        DataSourceResponse<Unit>().convertToDataSource(service.bookTable(loginSharedPrefHelper.token.tokenPattern(), request))
    }
}
