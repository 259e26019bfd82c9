/*
 * Builds the click event for a personal digest link.
 */
package ru.pelrorex.modules.feed.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object PersonalDigestEvents {

    fun ClickLink() = SimpleEvent(
        event = "personal_digest",
        value = "click",
    )

}
