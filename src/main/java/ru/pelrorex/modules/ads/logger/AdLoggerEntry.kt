/*
 * One ad request record. result starts as null, which means pending, and is assigned once the
 * request finishes; state is derived from it.
 */
package ru.pelrorex.modules.ads.logger

import java.time.Instant
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdType
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.core.applinks.core.AppLink

data class AdLoggerEntry(
        val requestId: Int,
        val network: AdNetwork,
        val unit: AdUnit,
        val appLink: AppLink?,
        val startTime: Instant,
        var result: Result? = null,
) {

    /**
     * Computed on every read, so assigning result changes state at once without any other update.
     */
    val state: State
        get() = when (result) {
            is Result.Success -> State.SUCCESS
            is Result.Error -> State.ERROR
            null -> State.PENDING
        }

    enum class State {
        PENDING, SUCCESS, ERROR
    }

    /**
     * Both outcomes carry finishTime; together with startTime it gives the request duration.
     * Success adds the ad type, and Error adds a message that may be null.
     */
    sealed class Result(
            val finishTime: Instant,
    ) {
        class Success(
                finishTime: Instant,
                val type: AdType,
        ) : Result(finishTime)

        class Error(
                finishTime: Instant,
                val message: String?,
        ) : Result(finishTime)
    }
}
