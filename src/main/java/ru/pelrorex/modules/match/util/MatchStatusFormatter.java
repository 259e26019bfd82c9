/*
 * Produces the display text for a tournament match status. For ended matches it prefers a wording
 * that tells how the result was decided, which for hockey is the final type and for other sports a
 * penalty shootout. In every other case it uses the status's own name string.
 */
package ru.pelrorex.modules.match.util;

import android.content.Context;

import javax.inject.Inject;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.MatchStatus;
import ru.pelrorex.modules.match.api.model.TournamentMatch;
import ru.pelrorex.modules.match.util.format.BaseFormatter;

public class MatchStatusFormatter extends BaseFormatter {
    @Inject
    public MatchStatusFormatter(Context ctx) {
        super(ctx);
    }

    public String format(TournamentMatch match) {
        String result = null;
        MatchStatus status = match.getStatus();
        if (match.isEnded()) {
            // For hockey, only the final types "bullet" and "overtime" get special text; any other
            // final type falls through to the status name. The penalty branch below is never
            // reached for hockey.
            if (match.getCategoryId() == Categories.HOCKEY.id) {
                String finalType = match.getFinalType();
                if ("bullet".equals(finalType)) {
                    result = ctx.getString(R.string.match_status_ended_by_bullets);
                } else if ("overtime".equals(finalType)) {
                    result = ctx.getString(R.string.match_status_ended_in_overtime);
                }
            } else if (match.isPenaltyWin()) {
                TournamentMatch.Team homeTeam = match.getHomeTeam();
                // The score pattern is used only when the home team reports a penalty score, and
                // the guest score is then read straight from the guest team. Example: 4 and 3 fill
                // the pattern as home 4, guest 3.
                if (homeTeam.hasPenaltyScore()) {
                    int homeTeamScore = homeTeam.getPenaltyScore();
                    int guestTeamScore = match.getGuestTeam().getPenaltyScore();
                    result = ctx.getString(R.string.pattern_match_status_penalty, homeTeamScore, guestTeamScore);
                } else {
                    result = ctx.getString(R.string.match_status_ended_by_penalty);
                }
            }
        }
        // Null here means no special case matched, so the status's name resource is used.
        if (result == null) {
            result = ctx.getString(status.getNameResId());
        }
        return result;
    }
}
