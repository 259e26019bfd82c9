package ru.pelrorex.modules.core.util

import java.time.Instant

object NewDateTimeUtils {

    /**
     * @return [Instant] начала минуты, в которую попадает [instant]; часовая зона не имеет значения
     */
    fun getMinuteStartInstant(instant: Instant): Instant {
        // Integer division truncates to whole minutes, e.g. 125000 ms becomes 120000 ms.
        return Instant.ofEpochMilli(instant.toEpochMilli() / (60 * 1000) * (60 * 1000))
    }

}
