/*
 * Builds analytics events for the post options menu: opening or cancelling it, and choosing edit
 * or delete, with the latter two carrying a null value.
 */
package ru.pelrorex.modules.feed.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object FeedOptionsEvents {

    fun TogglePostOptions(
        open: Boolean,
    ) = SimpleEvent(
        event = if (open) "options" else "cancel/options",
    )

    fun EditPost() = SimpleEvent(
        event = "edit/options",
        value = null,
    )

    fun DeletePost() = SimpleEvent(
        event = "delete/options",
        value = null,
    )

}
