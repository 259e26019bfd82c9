/*
 * Builds a subscription_flags event valued add/ or remove/ plus the flag id, e.g. "remove/tags".
 */
package ru.pelrorex.modules.core.analytics.push

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object PushSettingsEvents {

    fun Toggle(flagId: String, enabled: Boolean): SimpleEvent {
        val state = if (enabled) "add/%s" else "remove/%s"
        return SimpleEvent("subscription_flags", state.format(flagId))
    }

}
