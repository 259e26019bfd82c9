/*
 * Lists match status codes with their numeric values and the string resources for their display
 * names, covering halves, periods, sets and quarters in one numbered sequence. forValue turns a
 * numeric code into a constant by searching values(), falling back to UNKNOWN when no constant
 * matches. isEnded tells whether a status is one of the finished ones.
 */
package ru.pelrorex.domain.model;

import ru.pelrorex.R;

public enum Status {
    /**
     * Values run 0 to 31 without gaps, in declaration order, which is the order forValue's search
     * needs.
     */
    UNKNOWN(0, R.string.match_status_unknown),
    NOT_STARTED(1, R.string.match_status_not_started),
    FIRST_HALF(2, R.string.match_status_first_half),
    TIME_OUT(3, R.string.match_status_time_out),
    SECOND_HALF(4, R.string.match_status_second_half),
    FULL_TIME(5, R.string.match_status_full_time),
    EXTRA_TIME(6, R.string.match_status_extra_time),
    PENALTY_SHOOTOUT(7, R.string.match_status_penalty_shootout),
    GAME_NOT_STARTED(8, R.string.match_status_game_not_started),
    FULL_TIME_2(9, R.string.match_status_full_time_2),
    FIRST_PERIOD(10, R.string.match_status_first_period),
    SECOND_PERIOD(11, R.string.match_status_second_period),
    THIRD_PERIOD(12, R.string.match_status_third_period),
    OVERTIME(13, R.string.match_status_overtime),
    SHOOTOUT(14, R.string.match_status_shootout),
    ENDED_RET(15, R.string.match_status_ended_ret),
    ENDED_WO(16, R.string.match_status_ended_wo),
    FIRST_SET(17, R.string.match_status_first_set),
    SECOND_SET(18, R.string.match_status_second_set),
    THIRD_SET(19, R.string.match_status_third_set),
    FORTH_SET(20, R.string.match_status_forth_set),
    FIFTH_SET(21, R.string.match_status_fifth_set),
    POSTPONED(22, R.string.match_status_postponed),
    CANCELLED(23, R.string.match_status_cancelled),
    FIRST_QUARTER(24, R.string.match_status_first_quarter),
    SECOND_QUARTER(25, R.string.match_status_second_quarter),
    THIRD_QUARTER(26, R.string.match_status_third_quarter),
    FORTH_QUARTER(27, R.string.match_status_forth_quarter),
    LIVE(28, R.string.match_status_live),
    NOT_STARTED_2(29, R.string.match_status_not_started_2),
    FINISHED(30, R.string.match_status_finished),
    LIVE_2(31, R.string.match_status_live_2);

    private final int value;
    private final int nameResId;

    Status(int value, int nameResId) {
        this.value = value;
        this.nameResId = nameResId;
    }

    public int getValue() {
        return value;
    }

    public int getNameResId() {
        return nameResId;
    }

    public static Status forValue(int toFind) {
        Status status;
        Status[] lookup = Status.values();

        // Binary search; relies on the constants being declared in ascending value order
        int low = 0, high = lookup.length, mid = -1;

        // The range [low, high) is half-open, and the loop ends when it is empty. For toFind 5
        // over 32 constants, mid goes 16, 8, 4, 6, then 5, which matches.
        while (high - low > 0) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
            mid = (low + high) >>> 1;

            int value = lookup[mid].getValue();

            if (toFind == value) {
                status = lookup[mid];
                break;
            }

            if (value > toFind) {
                high = mid;
            } else {
                low = mid + 1;
            }
        }

        // After a break, mid is on the match, so this test repeats it. When the search runs out
        // instead, mid holds the last probe, for example 31 when toFind is 40; that value differs,
        // so the result is UNKNOWN.
        if (mid >= 0 && lookup[mid].getValue() == toFind) {
            status = lookup[mid];
        } else {
            status = UNKNOWN;
        }

        return status;
    }

    /**
     * Compares numeric values, and since each value belongs to exactly one constant, this acts
     * like a constant comparison. A null status throws NullPointerException.
     */
    public static boolean isEnded(Status status){
       return  status.value == Status.FULL_TIME.value ||
               status.value == Status.FULL_TIME_2.value ||
               status.value == Status.ENDED_RET.value ||
               status.value == Status.ENDED_WO.value ||
               status.value == Status.FINISHED.value;
    }

}
