/*
 * Supplies per-key defaults, plus keys whose values must stay out of logs.
 */
package ru.pelrorex.modules.core.config.remoteconfig

interface IRemoteConfigInitializer {

    val defaults: Map<String, Any>

    val nonLoggableKeys: List<String>
        get() = emptyList()
}
