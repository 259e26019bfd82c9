/*
 * Builds push receive and open events whose value is the applink with its scheme stripped.
 */
package ru.pelrorex.modules.core.analytics.push

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object AppmetricaPushEvents {
    // Пуш получен, открыт
    fun Receive(applink: String) = createEvent("get", applink)
    @JvmStatic
    fun Open(applink: String) = createEvent("open", applink)

    private fun createEvent(type: String, applink: String) =
            SimpleEvent("push_appmetrica/$type", applink.removeScheme())

    private fun String.removeScheme(): String = substringAfter("://")
}
