/*
 * Every action reads the token at call time and runs one request through the notifications
 * interactor. Opening a notification, from a click or by id from a push, first marks it viewed on
 * the server. Only then is it published and the unread count refreshed. Deleting reloads both the
 * list and the count. Load failures go to notificationsLoadFailEvent and action failures to
 * errorEvent or handleError.
 */
package club.dalvevan.gorkiybar.viewmodel

import androidx.lifecycle.MutableLiveData
import club.dalvevan.gorkiybar.model.network.dtos.PrivateNotificationsObject
import club.dalvevan.gorkiybar.model.repository.PrivateNotificationsRemoteInteractor
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.Event
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.usecases.library.repository.network.launchSafe
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.usecases.library.repository.repository.ResponseErrorLiveData
import javax.inject.Inject

/**
 * The user's private notifications: the list, opening one (which marks it viewed), deleting one,
 * and the unread count that follows each change.
 */
class PrivateNotificationsViewModel @Inject constructor(
    private val privateNotificationsRemoteInteractor: PrivateNotificationsRemoteInteractor,
    private val loginSharedPrefHelper: LoginSharedPrefHelper
) : BaseViewModel() {

    val notificationsLoadedEvent = MutableLiveData<List<PrivateNotificationsObject>>()
    val notificationsLoadFailEvent = ResponseErrorLiveData()
    val notificationOpenedEvent = MutableLiveData<Event<PrivateNotificationsObject>>()
    /**
     * Unread count from the server, refreshed after every open or delete.
     */
    val notificationsCountChanged = MutableLiveData<Int>()

    /**
     * A getter, so a token saved after construction is still used.
     */
    private val token: String
        get() = loginSharedPrefHelper.token

    fun onCreate() {
        loadNotifications()
    }

    fun onNotificationClicked(notification: PrivateNotificationsObject) {
        launchSafe(::handleError) {
            // The copy sent has isViewed set to true; the event carries the object the request
            // returned, not this copy.
            privateNotificationsRemoteInteractor.markViewed(token, notification.copy(isViewed = true)).getResultSafe({
                notificationOpenedEvent.value = Event(it)
                loadCount()
            }, { errorEvent.value = it })
        }
    }

    /**
     * A notification named by a push: loaded by its id, then opened like a clicked one.
     */
    fun openNotification(id: String) {
        launchSafe(::handleError) {
            privateNotificationsRemoteInteractor.getNotificationById(token, id).getResultSafe(
                { onNotificationClicked(it) },
                { errorEvent.value = it }
            )
        }
    }

    fun onDeleteClicked(notification: PrivateNotificationsObject) {
        launchSafe(::handleError) {
            privateNotificationsRemoteInteractor.delete(token, notification.id.toString()).getResultSafe({
                // List and count reload as two separate requests that run in parallel.
                loadNotifications()
                loadCount()
            }, { errorEvent.value = it })
        }
    }

    private fun loadNotifications() {
        launchSafe({ notificationsLoadFailEvent.value = Event(DataSourceError(-1, false, it)) }) {
            privateNotificationsRemoteInteractor.getNotifications(token).getResultSafe(
                { notificationsLoadedEvent.value = it },
                { notificationsLoadFailEvent.value = it }
            )
        }
    }

    private fun loadCount() {
        launchSafe(::handleError) {
            privateNotificationsRemoteInteractor.getCount(token).getResultSafe({ notificationsCountChanged.value = it.count })
        }
    }
}
