package ru.pelrorex

import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger

/**
 * Writes each change of the network state into the crash report.
 */
class ConnectedStateCrashlyticsAction : suspend (Boolean) -> Unit {

    override suspend fun invoke(connected: Boolean) {
        CrashlyticsLogger.logCustomKey(KEY_CONNECTED, connected.toString())
    }

    private companion object {
        const val KEY_CONNECTED = "NETWORK_CONNECTED"
    }
}
