/*
 * Classifies Status values: whether play has begun, whether it has ended, and a fixed progress
 * percentage. isStarted treats every status outside its four not-started cases as started, while
 * isEnded accepts only its five final cases. A null status counts as neither started nor ended.
 */
package ru.pelrorex.extensions;

import ru.pelrorex.domain.model.Status;

public class StatusExtensions {
    public static boolean isStarted(Status status) {
        if (status == null) {
            return false;
        }
        switch (status) {
            case UNKNOWN:
            case NOT_STARTED:
            case NOT_STARTED_2:
            case GAME_NOT_STARTED:
                return false;
        }
        return true;
    }

    public static boolean isEnded(Status status) {
        if (status == null) {
            return false;
        }
        switch (status) {
            case FULL_TIME:
            case FULL_TIME_2:
            case ENDED_RET:
            case ENDED_WO:
            case FINISHED:
                return true;
        }
        return false;
    }

    /**
     * Halves map to 25 and 75, periods to 12, 50 and 88, LIVE and TIME_OUT to 50, and extra time,
     * overtime and shootouts to 100; every other status gives 0.
     */
    public static int getProgress(Status status) {
        switch (status) {
            case FIRST_HALF:
                return 25;
            case SECOND_HALF:
                return 75;
            case SECOND_PERIOD:
            case LIVE:
            case TIME_OUT:
                return 50;
            case FIRST_PERIOD:
                return 12;
            case THIRD_PERIOD:
                return 88;
            case PENALTY_SHOOTOUT:
            case EXTRA_TIME:
            case SHOOTOUT:
            case OVERTIME:
                return 100;
        }
        return 0;
    }
}
