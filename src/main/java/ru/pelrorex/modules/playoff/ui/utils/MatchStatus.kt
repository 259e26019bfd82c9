/*
 * Turns a match's numeric status code into an enum constant and classifies that constant. A raw
 * integer goes through byId to a constant, which callers then pass to isLive, isStarted or
 * isEnded. Each of the three checks is its own when over the constants, so one status can satisfy
 * more than one of them. Nothing is shared between calls: each result depends only on the
 * argument.
 */
package ru.pelrorex.modules.playoff.ui.utils

import ru.pelrorex.modules.playoff.R

/**
 * code and labelRes are plain constructor parameters, not properties, so callers cannot read them
 * back; byId repeats the codes by hand.
 */
enum class MatchStatus(code: Int, labelRes: Int) {
    /**
     * Each entry's ordinal equals its code, 0 through 31. byId maps codes by explicit branches,
     * not by ordinal, so a new entry needs its own branch there or it resolves to UNKNOWN.
     */
    UNKNOWN(0, R.string.match_status_unknown),
    NOT_STARTED(1, R.string.match_status_not_started),
    FIRST_HALF(2, R.string.match_status_1st_half),
    TIME_OUT(3, R.string.match_status_time_out),
    SECOND_HALF(4, R.string.match_status_2nd_half),
    FULL_TIME(5, R.string.match_status_full_time),
    EXTRA_TIME(6, R.string.match_status_extra_time),
    PENALTY_SHOOTOUT(7, R.string.match_status_penalty_shootout),
    GAME_NOT_STARTED(8, R.string.match_status_game_not_started),
    FULL_TIME_2(9, R.string.match_status_full_time_2),
    FIRST_PERIOD(10, R.string.match_status_1st_period),
    SECOND_PERIOD(11, R.string.match_status_2nd_period),
    THIRD_PERIOD(12, R.string.match_status_3rd_period),
    OVERTIME(13, R.string.match_status_overtime),
    SHOOTOUT(14, R.string.match_status_shootout),
    ENDED_RET(15, R.string.match_status_ended_ret),
    ENDED_WO(16, R.string.match_status_ended_wo),
    FIRST_SET(17, R.string.match_status_1st_set),
    SECOND_SET(18, R.string.match_status_2nd_set),
    THIRD_SET(19, R.string.match_status_3rd_set),
    FORTH_SET(20, R.string.match_status_4th_set),
    FIFTH_SET(21, R.string.match_status_5th_set),
    POSTPONED(22, R.string.match_status_postponed),
    CANCELLED(23, R.string.match_status_cancelled),
    FIRST_QUARTER(24, R.string.match_status_1st_quarter),
    SECOND_QUARTER(25, R.string.match_status_2nd_quarter),
    THIRD_QUARTER(26, R.string.match_status_3rd_quarter),
    FORTH_QUARTER(27, R.string.match_status_4th_quarter),
    LIVE(28, R.string.match_status_live),
    NOT_STARTED_2(29, R.string.match_status_not_started_2),
    FINISHED(30, R.string.match_status_finished),
    LIVE_2(31, R.string.match_status_live_2);


    /**
     * The helpers sit on the companion, so they are called as MatchStatus.isLive(status) rather
     * than on an instance.
     */
    companion object {
        /**
         * Maps a numeric status to its constant, for example 22 gives POSTPONED; negative or
         * unmapped ids fall back to UNKNOWN.
         */
        fun byId(id: Int): MatchStatus {
            // The lookup is a single when. For example, 31 gives LIVE_2, while 32 and -1 both give
            // UNKNOWN, so a caller cannot tell an unmapped code from an explicit 0.
            return when (id) {
                0 -> UNKNOWN
                1 -> NOT_STARTED
                2 -> FIRST_HALF
                3 -> TIME_OUT
                4 -> SECOND_HALF
                5 -> FULL_TIME
                6 -> EXTRA_TIME
                7 -> PENALTY_SHOOTOUT
                8 -> GAME_NOT_STARTED
                9 -> FULL_TIME_2
                10 -> FIRST_PERIOD
                11 -> SECOND_PERIOD
                12 -> THIRD_PERIOD
                13 -> OVERTIME
                14 -> SHOOTOUT
                15 -> ENDED_RET
                16 -> ENDED_WO
                17 -> FIRST_SET
                18 -> SECOND_SET
                19 -> THIRD_SET
                20 -> FORTH_SET
                21 -> FIFTH_SET
                22 -> POSTPONED
                23 -> CANCELLED
                24 -> FIRST_QUARTER
                25 -> SECOND_QUARTER
                26 -> THIRD_QUARTER
                27 -> FORTH_QUARTER
                28 -> LIVE
                29 -> NOT_STARTED_2
                30 -> FINISHED
                31 -> LIVE_2
                else -> UNKNOWN
            }
        }

        /**
         * In progress, including TIME_OUT breaks; POSTPONED and CANCELLED are neither live nor
         * ended.
         */
        fun isLive(status: MatchStatus) = when (status) {
            // A status in any live group is also started. For example, TIME_OUT gives isLive true,
            // isStarted true and isEnded false.
            FIRST_HALF, SECOND_HALF, EXTRA_TIME, PENALTY_SHOOTOUT, TIME_OUT -> true
            FIRST_PERIOD, SECOND_PERIOD, THIRD_PERIOD, OVERTIME, SHOOTOUT -> true
            FIRST_SET, SECOND_SET, THIRD_SET, FORTH_SET, FIFTH_SET -> true
            FIRST_QUARTER, SECOND_QUARTER, THIRD_QUARTER, FORTH_QUARTER -> true
            LIVE, LIVE_2 -> true
            else -> false
        }

        /**
         * Everything except the not-started codes and UNKNOWN counts as started, so POSTPONED and
         * CANCELLED return true here.
         */
        fun isStarted(status: MatchStatus) = when (status) {
            // Only codes 0, 1, 8 and 29 give false. Any out-of-range code also ends up here,
            // because byId turns it into UNKNOWN.
            UNKNOWN, NOT_STARTED, NOT_STARTED_2, GAME_NOT_STARTED -> false
            else -> true
        }

        /**
         * Ended also covers ENDED_RET and ENDED_WO, not just full-time results.
         */
        fun isEnded(status: MatchStatus) = when (status) {
            // No ended status appears in isLive's lists. For example, FINISHED (30) gives
            // isStarted true, isLive false and isEnded true.
            FULL_TIME, FULL_TIME_2, FINISHED -> true
            ENDED_RET, ENDED_WO -> true
            else -> false
        }
    }

}
