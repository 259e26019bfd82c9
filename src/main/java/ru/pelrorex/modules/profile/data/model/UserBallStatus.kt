/*
 * Maps a user's ball count to a status level and its title.
 */
package ru.pelrorex.modules.profile.data.model

import androidx.annotation.StringRes

import ru.pelrorex.modules.profile.R

enum class UserBallStatus(val balls: Int, @StringRes val titleResId: Int) {
    BEGINNER(1, R.string.user_status_beginner),
    MODERATE(2, R.string.user_status_moderate),
    LEADER(3, R.string.user_status_leader),
    SUPERSTAR(4, R.string.user_status_superstar),
    /**
     * PREMIUM shares SUPERSTAR's title.
     */
    PREMIUM(5, R.string.user_status_superstar);

    companion object {

        /**
         * Clamps counts: 0 gives BEGINNER and 7 gives PREMIUM, while 1 to 5 each match one
         * constant, so first cannot throw.
         */
        fun byBallsCount(count: Int) = when {
            count < 1 -> BEGINNER
            count > 5 -> PREMIUM
            else -> values().first { it.balls == count }
        }
    }
}
