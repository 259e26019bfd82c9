/*
 * Builds analytics events for the tour's favorites and notification screens. Each function returns
 * a new event: mostly a SimpleEvent with a name and an optional value, and some delegate to shared
 * core or push-settings event types.
 */
package ru.pelrorex.modules.tour.new_tour.analytics

import ru.pelrorex.modules.core.analytics.CoreEvents
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.analytics.push.PushSettingsEvents

object TourEvents {

    object Favorites {

        /**
         * Two flags pick one of four event names, and the id becomes the value. For example,
         * Toggle(7, false, true) gives tag_subscribe with value "7".
         */
        fun Toggle(id: Long, isSport: Boolean, isSubscribe: Boolean) =
            SimpleEvent(
                event = if (isSport) {
                    if (isSubscribe) "sport_subscribe" else "sport_remove"
                } else {
                    if (isSubscribe) "tag_subscribe" else "tag_remove"
                },
                value = id.toString()
            )

        fun Search(query: String) = CoreEvents.RequestSearch(query)

        fun SearchBackClick(query: String) = CoreEvents.ClickSearchBack(query)

        fun Save() = SimpleEvent("save_preferences", null)

        fun Skip() = SimpleEvent("onboarding", "skip")
    }

    object Notifications {

        fun Toggle(flagId: String, isEnabled: Boolean) = PushSettingsEvents.Toggle(flagId, isEnabled)
        fun Help(isOpen: Boolean) = SimpleEvent(
            "subscription_help",
            if (isOpen) "open" else "close"
        )

    }

}
