/*
 * Sends the shared RxAnalytics event stream to AppMetrica. Once init subscribes, each event passes
 * the accept filter, is transformed, logged at debug level and reported through
 * YandexMetrica.reportEvent.
 */
package ru.pelrorex.modules.core.analytics.appmetrica

import com.yandex.metrica.YandexMetrica
import ru.pelrorex.modules.core.analytics.AbstractTracker
import ru.pelrorex.modules.core.analytics.Event
import ru.pelrorex.modules.core.analytics.RxAnalytics
import rx.Subscription
import timber.log.Timber

class AppmetricaTracker(
        private val analytics: RxAnalytics
) : AbstractTracker<AppmetricaEvent>() {

    /**
     * Stays null until init subscribes.
     */
    private var eventsSubscription: Subscription? = null
    private val transformer: AppmetricaEventsTransformer = AppmetricaEventsTransformer()

    fun init() {
        if (isInterestedInEvents()) {
            subscribeToEvents()
        }
    }

    private fun subscribeToEvents() {
        // With Rx, an exception thrown in map, such as a missing name parameter, reaches
        // reportError and ends this subscription, so later events are not sent.
        eventsSubscription = analytics.eventsStream
            .filter { this.acceptEvent(it) }
            .map { this.transformEvent(it) }
            .doOnNext { this.logEvent(it) }
            .subscribe(
                { this.postEvent(it) },
                { this.reportError(it) }
            )
    }

    private fun logEvent(event: AppmetricaEvent) {
        Timber.d("Sending event to AppMetrica: $event")
    }

    private fun reportError(e: Throwable) {
        Timber.w("Error sending event to AppMetrica: $e")
    }

    override fun acceptEvent(event: Event): Boolean {
        // An unmapped name passes only for APPMETRICA-processor events, which the transformer
        // sends through unchanged.
        return AppmetricaEventsMap.eventsMap[event.name] != null ||
                    event.processor == Event.EventProcessor.APPMETRICA
    }

    override fun transformEvent(event: Event): AppmetricaEvent {
        return transformer.transform(event)
    }

    override fun postEvent(event: AppmetricaEvent) {
        YandexMetrica.reportEvent(event.name, event.params)
    }

    /**
     * Always true, so init always subscribes.
     */
    override fun isInterestedInEvents(): Boolean {
        return true
    }
}
