/*
 * Builds analytics screen names from tournament and stage IDs, formatting them with Locale.US.
 */
package ru.pelrorex.modules.core.analytics;

import java.util.Locale;

public class Screens {
    public static String createScreenName(long tournamentId) {
        if (tournamentId == 0L) {
            return "main";
        }

        return String.format(Locale.US, "main/%d", tournamentId);
    }

    public static String createPlayOffScreenName(long tournamentId, int stageId) {
        // %1d and %2d are widths, not argument indexes, so the arguments fill in order: tournament
        // 12 and stage 3 give "tourn/12/brackets/3".
        return String.format(Locale.US, "tourn/%1d/brackets/%2d", tournamentId, stageId)
                .replaceAll(" ", "");
    }
}
