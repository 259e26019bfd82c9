/*
 * Contract for recording ad requests: a caller takes an id from createRequestId, logs the request
 * under that id, then reports success or error with the same id; getEntries returns what has been
 * recorded.
 */
package ru.pelrorex.modules.ads.logger

import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdType
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.core.applinks.core.AppLink

interface AdLogger {

    fun getEntries(): List<AdLoggerEntry>
    fun createRequestId(): Int
    fun logRequest(requestId: Int, adNetwork: AdNetwork, adUnit: AdUnit, appLink: AppLink? = null)
    fun logSuccess(requestId: Int, adType: AdType)
    fun logError(requestId: Int, error: String?)

}
