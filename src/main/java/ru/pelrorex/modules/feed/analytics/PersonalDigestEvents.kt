package ru.pelrorex.modules.feed.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object PersonalDigestEvents {

    /**
     * Fixed event with no parameters.
     */
    fun ClickLink() = SimpleEvent(
        name = "personal_digest",
        value = "click",
    )

}
