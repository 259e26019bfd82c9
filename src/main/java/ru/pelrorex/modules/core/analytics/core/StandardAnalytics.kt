/*
 * Sends analytics to every injected StandardAnalyticsService and mirrors screens and events to
 * CrashlyticsLogger. The init block collects authManager.stateChanges on applicationScope. Each
 * change resends the user profile, and a true change with a positive authManager.id calls
 * trackLogin with that id as text. Screen and profile calls first drain deferredEvents, which
 * trackEvent sends as generic Event records with name, value and optional screen attributes.
 */
package ru.pelrorex.modules.core.analytics.core

import android.app.Application

import kotlin.collections.ArrayDeque

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger

import timber.log.Timber

import javax.inject.Inject

class StandardAnalytics @Inject constructor(
    private val services: Set<@JvmSuppressWildcards StandardAnalyticsService>,
    private val authManager: AuthManager,
    private val applicationScope: CoroutineScope
) {

    /**
     * FIFO queue of events held back until the next screen or profile call, which sends them
     * oldest first.
     */
    private val deferredEvents = ArrayDeque<DeferredEvent>()

    init {
        // The profile is resent on both true and false states; only a true state whose id is above
        // zero reaches trackLogin, for example id 42 is sent as "42".
        authManager.stateChanges
            .onEach { trackUserProfile() } // legacy stats
            .filter { it }
            .map { authManager.id }
            .filter { it > 0L }
            .onEach {
                services.forEach { service -> service.trackLogin(it.toString()) }
            }
            .launchIn(applicationScope)
    }

    fun init(app: Application) {
        services.forEach { service -> service.init(app) }
    }

    fun trackScreen(screen: String?) {
        // The queue is flushed before any screen check, so "sidebar", null and empty screens still
        // send pending events.
        sendDeferredEvents()

        // legacy stuff
        if (screen == "sidebar") {
            return
        }
        // Only null logs a warning; "sidebar" and empty names return silently.
        if (screen == null) {
            Timber.w("Legacy event: Illegal screen ($screen)")
            return
        }
        if (screen.isEmpty()) {
            return
        }
        Timber.d("Legacy event: SCREEN: $screen")
        services.forEach { service -> service.track(AnalyticsEventNames.SCREEN_VIEW, createScreenAttributes(screen)) }
        CrashlyticsLogger.logCurrentScreen(screen)
    }

    fun trackUserProfile() {
        sendDeferredEvents()

        Timber.d("Legacy event: user profile")
        services.forEach { service -> service.trackUserProfile() }
    }

    fun trackRegistration(userId: String) {
        services.forEach { it.trackRegistration(userId) }
    }

    private fun trackEvent(
        event: String,
        value: Any?,
        screen: String?
    ) {
        Timber.d("Legacy event: EVENT $event, VALUE: $value, SCREEN: ${screen ?: "[null]"} ")

        services.forEach { service -> service.track(AnalyticsEventNames.EVENT, createEventAttributes(event, value, screen)) }
        // Here a null value becomes the text "null", while the attribute map stores it as null.
        CrashlyticsLogger.logLastAnalyticsEvent(event, value.toString(), screen)
    }

    private fun sendDeferredEvents() {
        if (deferredEvents.isEmpty()) return

        while (deferredEvents.isNotEmpty()) {
            // Each event is removed before it is tracked, so if a service throws, that event is
            // dropped and later ones stay queued.
            val deferred = deferredEvents.removeFirst()
            trackEvent(deferred.event.event, deferred.event.value, deferred.screen)
        }
    }

    private fun createEventAttributes(event: String, value: Any?, screen: String?): Map<String, String?> {
        // Capacity equals the entry count with load factor 1, so 3 entries with a screen or 2
        // without fit without resizing.
        return HashMap<String, String?>(if (screen != null) 3 else 2, 1f)
            .apply {
                put(AnalyticsEventAttributes.EVENT_NAME, event)
                put(AnalyticsEventAttributes.EVENT_VALUE, value?.toString())
                if (screen != null) {
                    put(AnalyticsEventAttributes.SCREEN_NAME, screen)
                }
            }
    }

    private fun createScreenAttributes(screen: String): Map<String, String?> {
        return HashMap<String, String?>(1, 1f)
            .apply {
                put(AnalyticsEventAttributes.SCREEN_NAME, screen)
            }
    }

    /**
     * Pairs a SimpleEvent with its screen; sendDeferredEvents reads its event and value.
     */
    class DeferredEvent(
        val event: SimpleEvent,
        val screen: String
    )

    companion object {
        object AnalyticsEventNames {
            /**
             * Screen view event name
             */
            const val SCREEN_VIEW = "ScreenView"
            /**
             * Custom event
             */
            const val EVENT = "Event"
        }

        object AnalyticsEventAttributes {
            /**
             * Name of the current screen
             */
            const val SCREEN_NAME = "screen_name"
            /**
             * Custom event name
             */
            const val EVENT_NAME = "event_name"
            /**
             * Custom event value
             */
            const val EVENT_VALUE = "event_value"
        }
    }
}
