/*
 * Forwards events from the shared RxAnalytics stream to Firebase Analytics while the given
 * lifecycle is alive. init registers the tracker as a lifecycle observer and subscribes to
 * eventsStream, because isInterestedInEvents returns true. Each event is then filtered by
 * acceptEvent, converted by FirebaseEventsTransformer, logged at debug level and passed to
 * FirebaseAnalytics.logEvent. The subscription is kept in a field so that onDestroy can end it
 * when the lifecycle reaches ON_DESTROY. User properties are not subscribed, because
 * isInterestedInUserProperties returns false.
 */
package ru.pelrorex.modules.core.analytics.firebase

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.firebase.analytics.FirebaseAnalytics

import ru.pelrorex.modules.core.analytics.AbstractTracker
import ru.pelrorex.modules.core.analytics.Event
import ru.pelrorex.modules.core.analytics.RxAnalytics

import rx.Subscription

import timber.log.Timber

class FirebaseAnalyticsTracker(
    appContext: Context,
    private val lifecycle: Lifecycle,
    private val analytics: RxAnalytics
) : AbstractTracker<FirebaseEvent>(), LifecycleObserver {

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
    private var eventsSubscruption: Subscription? = null
    private val transformer = FirebaseEventsTransformer()

    /**
     * Nothing reaches Firebase until this is called.
     */
    fun init() {
        lifecycle.addObserver(this)
        if (isInterestedInEvents()) {
            subscribeToEvents()
        }
        if (isInterestedInUserProperties()) {
            subscribeToUserProperties()
        }
    }

    private fun subscribeToEvents() {
        // The subscription is stored so that onDestroy can cancel it.
        eventsSubscruption = analytics.eventsStream
            .filter { acceptEvent(it) }
            .map { transformEvent(it) }
            .doOnNext { logEvent(it) }
            .subscribe({ postEvent(it) }) {
                // Under the Rx contract an error ends the stream, so after this no later events
                // are posted.
                Timber.w("Error while trying to post firebase event $it")
            }
    }

    private fun subscribeToUserProperties() {
    }

    private fun logEvent(event: FirebaseEvent) {
        Timber.d("Sending firebase event: $event")
    }

    override fun isInterestedInEvents(): Boolean = true
    override fun isInterestedInUserProperties(): Boolean = false

    override fun acceptEvent(event: Event): Boolean {
        // Accepts names that have an entry in FirebaseEventsMap, or events routed to FIREBASE.
        // This check must stay in step with transform, which calls getValue on the map for other
        // names and throws for any unmapped name.
        return FirebaseEventsMap.eventsMap[event.name] != null || event.processor == Event.EventProcessor.FIREBASE
    }

    override fun transformEvent(event: Event): FirebaseEvent{
       return transformer.transform(event)
    }

    override fun postEvent(event: FirebaseEvent) {
        firebaseAnalytics.logEvent(event.name, event.params)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The field is null if init never subscribed. takeUnless skips the call when the
        // subscription is already unsubscribed.
        eventsSubscruption?.takeUnless(Subscription::isUnsubscribed)?.unsubscribe()
        lifecycle.removeObserver(this)
    }
}
