/*
 * Builds the blog subscribe or unsubscribe analytics event; the flag picks the name and the blog
 * id becomes the value.
 */
package ru.pelrorex.modules.feed.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object BlogEvents {

    fun ToggleSubscription(
        subscribe: Boolean,
        blogId: Long,
    ) = SimpleEvent(
        event = if (subscribe) "blog_subscribe" else "blog_unsubscribe",
        value = "$blogId"
    )
}
