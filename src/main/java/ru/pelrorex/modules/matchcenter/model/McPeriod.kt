package ru.pelrorex.modules.matchcenter.model

import androidx.annotation.StringRes
import ru.pelrorex.modules.match_center.R

/**
 * Period of a live match; hasStoppageTime marks the periods in which the match clock runs, so the
 * current minute goes on from the last known one; maxMinute is the minute the period ends at, after
 * which the minutes are added time ("45+2").
 */
enum class McPeriod(@StringRes val descriptionResId: Int, val hasStoppageTime: Boolean, val maxMinute: Int) {
    FIRST_HALF(R.string.match_center_period_first_half, true, 45),
    SECOND_HALF(R.string.match_center_period_second_half, true, 90),
    EXTRA_TIME_FIRST_HALF(R.string.match_center_period_extra_time_first_half, true, 105),
    EXTRA_TIME_SECOND_HALF(R.string.match_center_period_extra_time_second_half, true, 120),
    PENALTY_SHOOTOUT(R.string.match_center_period_penalty_shootout, false, 120),
    HALF_TIME(R.string.match_center_period_half_time, false, 45),
    END_OF_SECOND_HALF_BEFORE_EXTRA_TIME(R.string.match_center_period_full_time, false, 90),
    EXTRA_TIME_HALF_TIME(R.string.match_center_period_extra_time_half_time, false, 105),
    END_OF_EXTRA_TIME_BEFORE_PENALTIES(R.string.match_center_period_extra_time, false, 120),
    FULL_TIME(R.string.match_center_period_full_time, false, 90),
    PRE_MATCH(R.string.match_center_status_not_started, false, 0),
    UNDEFINED(R.string.match_center_status_live, false, 90);

    /**
     * The match is in play: a half or the penalty shootout, or a live period the app does not know
     * (as a live match without a period); breaks and the time before and after the match are not.
     */
    fun isActive(): Boolean = hasStoppageTime || this == PENALTY_SHOOTOUT || this == UNDEFINED

    /** Minutes of added time at the given match minute: 47 in the first half gives 2, 30 gives 0. */
    fun calculateStoppageTime(minute: Int): Int = (minute - maxMinute).coerceAtLeast(0)
}
