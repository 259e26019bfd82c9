/*
 * Maps numeric match status codes from the server to enum values, each tied to a string resource
 * for display.
 */
package ru.pelrorex.modules.common.api

import androidx.annotation.StringRes
import ru.pelrorex.modules.auto_biathlon.R

enum class MatchStatus(val value: Int, @StringRes val nameResId: Int) {
    UNKNOWN(0, R.string.match_status_unknown),
    NOT_STARTED(1, R.string.match_status_not_started),
    FINISHED(5, R.string.match_status_finished),
    LIVE(28, R.string.match_status_live),
    NOT_STARTED_FEMALE(29, R.string.match_status_not_started_female),
    FINISHED_FEMALE(30, R.string.match_status_finished_female);

    companion object {
        /**
         * Codes are matched one by one, and any other id falls back to UNKNOWN. For example,
         * byId(28) is LIVE and byId(2) is UNKNOWN.
         */
        fun byId(id: Int): MatchStatus {
            return when (id) {
                1 -> NOT_STARTED
                29 -> NOT_STARTED_FEMALE
                5 -> FINISHED
                30 -> FINISHED_FEMALE
                28 -> LIVE
                else -> UNKNOWN
            }
        }

        /**
         * Only the two finished variants count as ended; LIVE, UNKNOWN and both not-started states
         * return false.
         */
        fun isEnded(status: MatchStatus): Boolean {
            return status == FINISHED || status == FINISHED_FEMALE
        }
    }
}
