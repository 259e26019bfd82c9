/*
 * Fans out app events, user properties, screen views and profile updates to every injected
 * AnalyticsService, also logging to Timber and, for events and screens, to CrashlyticsLogger.
 * Events queued with trackDeferred wait in a FIFO deque and are flushed in insertion order at the
 * start of the next track, trackProperty, trackScreenStart or trackUserProfile call, so they reach
 * services before whatever triggered the flush. The constructor subscribes to auth state changes:
 * every change refreshes user profiles, and a true state with a positive user id also reports a
 * login to each service. Each payload is sent as a string attribute map under the name Event,
 * UserProperty or ScreenView.
 */
package ru.pelrorex.modules.core.analytics

import android.app.Application

import io.reactivex.Flowable
import kotlinx.coroutines.reactive.asPublisher

import java.util.HashMap

import javax.inject.Inject

import kotlin.collections.ArrayDeque

import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger

import timber.log.Timber

class Analytics @Inject constructor(
        private val services: Set<@JvmSuppressWildcards AnalyticsService>,
        private val authManager: AuthManager
) {

    /**
     * Drained only by sendDeferredEvents; nothing caps its size, so events pile up until some
     * non-deferred tracking call happens.
     */
    private val deferredEvents: ArrayDeque<DeferredEvent> = ArrayDeque()

    /**
     * Set by trackScreenStart before any check, so it can also hold a null or empty screen.
     */
    var lastScreen: String? = null
        private set

    init {
        Flowable.fromPublisher(authManager.stateChanges.asPublisher())
                .doOnNext { trackUserProfile() }
                .filter { it }
                .map { authManager.id }
                .filter { it > 0L }
                .subscribe { id -> services.forEach { it.trackLogin(id.toString()) } }
    }

    fun init(app: Application) = services.forEach { it.init(app) }

    fun track(event: SimpleEvent) = track(event.event, event.value, event.screen)

    @JvmOverloads
    fun track(event: String, value: Any? = null, screen: String? = null) {
        sendDeferredEvents()
        trackEvent(event, value, screen)
    }

    fun trackProperty(property: UserProperties, value: Any?) =
            trackProperty(property.appmetricaEventName, value)

    fun trackProperty(eventName: String, value: Any?) {
        sendDeferredEvents()

        Timber.d("Analytics sending: PROPERTY $eventName, VALUE: $value")

        services.forEach { it.track("UserProperty", createPropertyAttributes(eventName, value)) }
    }

    fun trackScreenStart(lastScreen: String?) {
        this.lastScreen = lastScreen
        sendDeferredEvents()

        // A null screen is logged as a warning and an empty one is silently skipped; neither
        // reaches the services or Crashlytics.
        if (lastScreen == null) {
            Timber.w("track screen start: Illegal screen ($lastScreen)")
            return
        }

        if (lastScreen.isEmpty()) return

        Timber.d("track screen start: $lastScreen")

        services.forEach { it.track("ScreenView", createScreenAttributes(lastScreen)) }

        CrashlyticsLogger.logCurrentScreen(lastScreen)
    }

    fun trackUserProfile() {
        sendDeferredEvents()

        Timber.d("track user profile")

        services.forEach { it.trackUserProfile() }
    }

    /**
     * Unlike the other public tracking calls, this does not flush deferred events first.
     */
    fun trackRegistration(userId: String) = services.forEach { it.trackRegistration(userId) }

    fun trackDeferred(event: SimpleEvent) = trackDeferred(event.event, event.value, event.screen)

    @JvmOverloads
    fun trackDeferred(event: String, value: Any? = null, screen: String? = null) =
            deferredEvents.addLast(DeferredEvent(event, value, screen))

    private fun sendDeferredEvents() {
        if (deferredEvents.isEmpty()) return
        while (!deferredEvents.isEmpty()) {
            val event = deferredEvents.removeFirst()
            trackEvent(event.event, event.value, event.screen)
        }
    }

    private fun trackEvent(event: String, value: Any?, screen: String?) {
        Timber.d("Analytics sending: EVENT $event, VALUE: $value, SCREEN: ${screen ?: "[null]"} ")

        services.forEach { it.track("Event", createEventAttributes(event, value, screen)) }

        // A null value becomes the string null here, while the attribute map gets a null entry
        // instead.
        CrashlyticsLogger.logLastAnalyticsEvent(event, value.toString(), screen)
    }

    // values may be null, the map is handed on as is
    @Suppress("UNCHECKED_CAST")
    private fun createEventAttributes(event: String, value: Any?, screen: String?): Map<String, String> {
        // Sized to hold exactly its two or three entries without resizing, given the load factor
        // of 1.0.
        val map = HashMap<String, String?>(if (screen != null) 3 else 2, 1.0f)
        map["event_name"] = event
        map["event_value"] = value?.toString()
        screen?.run { map["screen_name"] = this }
        return map as Map<String, String>
    }

    @Suppress("UNCHECKED_CAST")
    private fun createPropertyAttributes(name: String, value: Any?): Map<String, String> {
        val map = HashMap<String, String?>(2, 1.0f)
        map["property_name"] = name
        map["property_value"] = value?.toString()

        return map as Map<String, String>
    }

    private fun createScreenAttributes(screen: String) = hashMapOf("screen_name" to screen)

    private class DeferredEvent(
            val event: String,
            val value: Any?,
            val screen: String?
    )

}
