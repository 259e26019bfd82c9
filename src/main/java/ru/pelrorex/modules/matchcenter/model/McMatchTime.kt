package ru.pelrorex.modules.matchcenter.model

import java.time.Instant

/**
 * The last minute a match was known to be in, and when it was known.
 */
data class McMatchTime(
    val lastKnownMinute: Int,
    val lastKnownMinuteActualAt: Instant,
) {
    companion object {
        fun create(minute: Int, actualAt: Instant): McMatchTime = McMatchTime(minute, actualAt)
    }
}
