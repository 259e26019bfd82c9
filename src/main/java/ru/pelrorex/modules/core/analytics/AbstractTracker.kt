package ru.pelrorex.modules.core.analytics

/**
 * A sender of the app's events to one analytics service: it picks the events it takes, turns each
 * into the service's event type E and posts it.
 */
abstract class AbstractTracker<E> {

    abstract fun isInterestedInEvents(): Boolean

    open fun isInterestedInUserProperties(): Boolean = false

    abstract fun acceptEvent(event: Event): Boolean

    abstract fun transformEvent(event: Event): E

    abstract fun postEvent(event: E)
}
