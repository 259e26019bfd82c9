/*
 * Keeps an in-memory log of ad requests, in the order they were logged, for debug screens. Callers
 * take an id from createRequestId, record the request with logRequest, then attach a result with
 * logSuccess or logError under the same id. Each log call is skipped while the ad-logs preference
 * is off.
 */
package ru.pelrorex.modules.dev.ui.util

import java.time.Instant
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdType
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.ads.logger.AdLogger
import ru.pelrorex.modules.ads.logger.AdLoggerEntry
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.user.AppPreferences

@Singleton
internal class DebugAdLogger @Inject constructor(
    private val prefs: AppPreferences,
) : AdLogger {

    /**
     * Keyed by request id. LinkedHashMap keeps first-insertion order, so logging the same id again
     * replaces the entry in its old position.
     */
    private val entries = LinkedHashMap<Int, AdLoggerEntry>()
    /**
     * Ids start at 1 and advance on every call, whether logging is enabled or not.
     */
    private var id = AtomicInteger(1)

    private fun isEnabled(): Boolean {
        return prefs.isAdLogsEnabled
    }

    override fun createRequestId(): Int {
        return id.getAndIncrement()
    }

    override fun logRequest(
        requestId: Int,
        network: AdNetwork,
        unit: AdUnit,
        link: AppLink?,
    ) {
        if (!isEnabled()) return
        entries[requestId] = AdLoggerEntry(
            requestId = requestId,
            network = network,
            unit = unit,
            appLink = link,
            startTime = Instant.now(),
        )
    }

    override fun logSuccess(requestId: Int, type: AdType) {
        if (!isEnabled()) return
        // An id never passed to logRequest, or one logged while logging was disabled, has no
        // entry, so the result is dropped.
        entries[requestId]?.result = AdLoggerEntry.Result.Success(
            finishTime = Instant.now(),
            type = type,
        )
    }

    override fun logError(requestId: Int, message: String?) {
        if (!isEnabled()) return
        entries[requestId]?.result = AdLoggerEntry.Result.Error(finishTime = Instant.now(), message = message)
    }

    // Newest entries first
    override fun getEntries(): List<AdLoggerEntry> {
        // Returns a new list: ids logged as 1, 2, 3 come back as 3, 2, 1.
        return entries.values.reversed()
    }
}
