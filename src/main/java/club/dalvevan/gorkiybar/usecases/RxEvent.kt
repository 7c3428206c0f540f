/*
 * Groups the event types as nested classes, which listeners select by class through RxBus.listen.
 * Data classes compare by value, EventOpenGooglePlay is one shared instance, and SMSRetrieveEvent
 * compares by identity.
 */
package club.dalvevan.gorkiybar.usecases

import android.content.Intent
import club.dalvevan.gorkiybar.model.network.dtos.CityObject
import club.dalvevan.gorkiybar.model.network.dtos.Description
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

/**
 * Events sent over the Rx buses (RxBusGlobal, RxBusBehaviour, RxBusReplay) and EventBus.
 */
object RxEvent {
    data class CitiesLoaded(val cities: ArrayList<CityObject>)

    data class InformationLoaded(val information: List<Description>)

    data class EventLocationRequestResult(val isEnabled: Boolean)

    /**
     * ErrorHandler publishes this with isInactiveToken true after a session error.
     */
    data class EventLogout(val isInactiveToken: Boolean)

    object EventOpenGooglePlay

    data class EventInternetConnection(val isConnected: Boolean)

    data class EventUpdateEstablishment(val establishment: EstablishmentDeliveryObject?)

    class SMSRetrieveEvent(val intent: Intent)
}
