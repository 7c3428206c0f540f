/*
 * Calls the private-notification endpoints of APIPrivateNotificationsDataService and wraps each
 * reply in a DataSourceResponse typed to that endpoint's body. Every method switches to
 * Dispatchers.IO, so each is a suspend call that never blocks the caller's thread. Each passes the
 * token through tokenPattern before handing it to the service.
 */
package club.dalvevan.gorkiybar.model.repository

import club.dalvevan.gorkiybar.model.network.dtos.PrivateNotificationsCountObjectResponse
import club.dalvevan.gorkiybar.model.network.dtos.PrivateNotificationsObject
import club.dalvevan.gorkiybar.model.network.services.APIPrivateNotificationsDataService
import club.dalvevan.gorkiybar.usecases.library.base.util.tokenPattern
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps APIPrivateNotificationsDataService calls on Dispatchers.IO; callers pass the bare token.
 */
class PrivateNotificationsRemoteInteractor @Inject constructor(val service: APIPrivateNotificationsDataService) {

    /**
     * The list arrives as an ArrayList of notifications.
     */
    suspend fun getNotifications(token: String?) = withContext(Dispatchers.IO) {
        DataSourceResponse<ArrayList<PrivateNotificationsObject>>()
            .convertToDataSource(service.getPrivateNotifications(token.tokenPattern()))
    }

    suspend fun getNotificationById(token: String?, id: String) = withContext(Dispatchers.IO) {
        DataSourceResponse<PrivateNotificationsObject>()
            .convertToDataSource(service.getPrivateNotificationById(token.tokenPattern(), id))
    }

    /**
     * Sends the whole notification object as the body, with its id taken from notification.id for
     * the path. The caller must set isViewed on the object before this call for the change to be
     * sent.
     */
    suspend fun markViewed(token: String?, notification: PrivateNotificationsObject) = withContext(Dispatchers.IO) {
        DataSourceResponse<PrivateNotificationsObject>().convertToDataSource(
            service.putPrivateNotificationById(token.tokenPattern(), notification.id.toString(), notification)
        )
    }

    /**
     * The reply is typed as a single notification, like the by-id calls.
     */
    suspend fun delete(token: String?, id: String) = withContext(Dispatchers.IO) {
        DataSourceResponse<PrivateNotificationsObject>()
            .convertToDataSource(service.deletePrivateNotificationById(token.tokenPattern(), id))
    }

    /**
     * Yields the count object holding the number of notifications not viewed yet.
     */
    suspend fun getCount(token: String?) = withContext(Dispatchers.IO) {
        DataSourceResponse<PrivateNotificationsCountObjectResponse>()
            .convertToDataSource(service.getPrivateNotificationsCount(token.tokenPattern()))
    }
}
