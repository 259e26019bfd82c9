package ru.pelrorex.modules.core.util

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tells every open screen that the user subscribed to or unsubscribed from a blog, so each shows
 * the new state without reloading.
 */
@Singleton
class BlogEventManager @Inject constructor() {

    class SubscriptionEvent(val blogId: Long, val subscribed: Boolean)

    private val _events = MutableSharedFlow<SubscriptionEvent>(extraBufferCapacity = EVENTS_BUFFER)

    val events: Flow<SubscriptionEvent> = _events.asSharedFlow()

    fun notifySubscription(blogId: Long, subscribed: Boolean) {
        _events.tryEmit(SubscriptionEvent(blogId, subscribed))
    }

    private companion object {
        const val EVENTS_BUFFER = 16
    }
}
