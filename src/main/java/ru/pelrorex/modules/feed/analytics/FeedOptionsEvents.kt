package ru.pelrorex.modules.feed.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object FeedOptionsEvents {

    /**
     * Opening sends "options", closing sends "cancel/options".
     */
    fun TogglePostOptions(
        open: Boolean,
    ) = SimpleEvent(
        name = if (open) "options" else "cancel/options",
    )

    fun EditPost() = SimpleEvent(
        name = "edit/options",
        value = null,
    )

    fun DeletePost() = SimpleEvent(
        name = "delete/options",
        value = null,
    )

}
