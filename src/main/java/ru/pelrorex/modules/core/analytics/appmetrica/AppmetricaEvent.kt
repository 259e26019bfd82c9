/*
 * Carries an AppMetrica event name and optional parameters for reporting.
 */
package ru.pelrorex.modules.core.analytics.appmetrica

class AppmetricaEvent(
        val name: String,
        val params: Map<String, Any>? = null
)
