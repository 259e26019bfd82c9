/*
 * Maps integer status codes 0 to 31 to enum constants, each carrying the Android string resource
 * id of its display name. forValue turns a code back into its constant by binary search over the
 * declared constants, falling back to UNKNOWN.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import ru.pelrorex.modules.match.R;

public enum MatchStatus {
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
     * value is the numeric code that forValue searches on; nameResId is an Android string resource
     * id.
     */
    private final int value;
    private final int nameResId;

    MatchStatus(int value, int nameResId) {
        this.value = value;
        this.nameResId = nameResId;
    }

    public int getValue() {
        return value;
    }

    public int getNameResId() {
        return nameResId;
    }

    /**
     * Returns UNKNOWN for any code not declared, negatives included. Example for 20: with low 0
     * and high 32, index 16 holds 16 so low becomes 17; index 24 holds 24 so high becomes 24; then
     * index 20 matches.
     */
    public static MatchStatus forValue(int value) {
        // values() builds a new array on each call, in declaration order.
        MatchStatus[] values = MatchStatus.values();

        int low = 0;
        int high = values.length, index = -1;

        // binary search over the constants, which are declared in ascending value order
        while ((high - low) > 0) {
            // The unsigned shift halves the sum without going negative even if the addition
            // overflowed.
            index = (high + low) >>> 1;
            int newValue = values[index].getValue();

            if (value == newValue) {
                return values[index];
            } else if (newValue > value) {
                high = index;
            } else {
                low = index + 1;
            }
        }

        // Reached when no probe matched. For example, forValue(99) leaves index at 31, whose value
        // is 31, so the result is UNKNOWN.
        return index >= 0 && values[index].getValue() == value ? values[index] : UNKNOWN;
    }
}
