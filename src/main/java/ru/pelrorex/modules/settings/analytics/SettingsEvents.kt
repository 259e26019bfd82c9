/*
 * Builds analytics events for settings; sharing the app sends the id as text.
 */
package ru.pelrorex.modules.settings.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object SettingsEvents {

    fun ShareApp(id: Long): SimpleEvent {
        return SimpleEvent("app_share", id.toString())
    }

}
