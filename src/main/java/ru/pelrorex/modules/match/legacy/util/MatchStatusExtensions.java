/*
 * Classifies MatchStatus values as started, ended or cancelled, and gives a rough progress
 * percentage for in-play phases; each check is a static switch or comparison with no shared state.
 */
package ru.pelrorex.modules.match.legacy.util;

import ru.pelrorex.modules.match.legacy.api.model.MatchStatus;

public class MatchStatusExtensions {
	/**
	 * A null status counts as not started. Any status outside the four not-started values counts
	 * as started, including ended or cancelled ones.
	 */
	public static boolean isStarted(MatchStatus status) {
		boolean started = false;
		if (status != null) {
			switch (status) {
			case UNKNOWN:
			case NOT_STARTED:
			case NOT_STARTED_2:
			case GAME_NOT_STARTED:
				break;
			default:
				started = true;
				break;
			}
		}
		return started;
	}

	/**
	 * Null and any status outside the five listed final values return false.
	 */
	public static boolean isEnded(MatchStatus status) {
		if (status != null) {
			switch (status) {
			case FULL_TIME_2:
			case FULL_TIME:
			case ENDED_RET:
			case ENDED_WO:
			case FINISHED:
				return true;
			default:
				break;
			}
		}
		return false;
	}

    public static boolean isMatchCancelled(MatchStatus status) {
        return status == MatchStatus.POSTPONED || status == MatchStatus.CANCELLED;
    }


    /**
     * The status must not be null, since a switch on a null enum throws NullPointerException.
     * Unlisted statuses, such as ended ones, give 0; for example SECOND_PERIOD gives 50.
     */
    public static int getProgress(MatchStatus status) {
        switch (status) {
            case FIRST_HALF:
                return 25;
            case SECOND_HALF:
                return 75;
            case EXTRA_TIME:
            case OVERTIME:
                return 100;
            case FIRST_PERIOD:
                return 12;
            case SECOND_PERIOD:
                return 50;
            case THIRD_PERIOD:
                return 88;
            case SHOOTOUT:
                return 100;
            case LIVE:
                return 50;
            case TIME_OUT:
                return 50;
            case PENALTY_SHOOTOUT:
                return 100;
        }
        return 0;
    }
}
