package ru.pelrorex.modules.matchcenter.model

import androidx.annotation.StringRes
import ru.pelrorex.modules.match_center.R

/**
 * Period of a live match; hasStoppageTime marks the periods in which the match clock runs, so the
 * current minute goes on from the last known one.
 */
enum class McPeriod(@StringRes val descriptionResId: Int, val hasStoppageTime: Boolean) {
    FIRST_HALF(R.string.match_center_period_first_half, true),
    SECOND_HALF(R.string.match_center_period_second_half, true),
    EXTRA_TIME_FIRST_HALF(R.string.match_center_period_extra_time_first_half, true),
    EXTRA_TIME_SECOND_HALF(R.string.match_center_period_extra_time_second_half, true),
    PENALTY_SHOOTOUT(R.string.match_center_period_penalty_shootout, false),
    HALF_TIME(R.string.match_center_period_half_time, false),
    END_OF_SECOND_HALF_BEFORE_EXTRA_TIME(R.string.match_center_period_full_time, false),
    EXTRA_TIME_HALF_TIME(R.string.match_center_period_extra_time_half_time, false),
    END_OF_EXTRA_TIME_BEFORE_PENALTIES(R.string.match_center_period_extra_time, false),
    FULL_TIME(R.string.match_center_period_full_time, false),
    PRE_MATCH(R.string.match_center_status_not_started, false),
    UNDEFINED(R.string.match_center_status_live, false),
}
