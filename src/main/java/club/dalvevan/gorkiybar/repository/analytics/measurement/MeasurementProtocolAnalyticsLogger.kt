/*
 * Each call writes one Timber info line, with the name and the parameter map printed through its
 * toString.
 */
package club.dalvevan.gorkiybar.repository.analytics.measurement

import javax.inject.Inject
import timber.log.Timber

/**
 * Analytics events of the view models, as the measurement protocol would take them: an event
 * name and its parameters. No analytics host is reached; the events go to the log.
 */
class MeasurementProtocolAnalyticsLogger @Inject constructor() {

    fun logEvent(name: String, params: Map<String, Any?> = emptyMap()) {
        Timber.i("measurement %s %s", name, params)
    }
}
