/*
 * Builds the status line for a TournamentMatch, using the injected Context that format reads as
 * ctx.
 */
package ru.pelrorex.modules.match.legacy.util;

import android.content.Context;

import javax.inject.Inject;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchStatus;
import ru.pelrorex.modules.match.legacy.api.model.TournamentMatch;
import ru.pelrorex.modules.match.legacy.util.format.BaseFormatter;

public class MatchStatusFormatter extends BaseFormatter {

	@Inject
	public MatchStatusFormatter(Context ctx) {
		super(ctx);
	}

	public String format(TournamentMatch match) {
		MatchStatus status = match.getStatus();
		String ret = null;

		// Only ended matches get special text: hockey by its final type, other sports by the
		// penalty result. Hockey never reaches the penalty branch, and any case left unset falls
		// back to the status name.
		if (match.isEnded()) {
			if (match.getCategoryId() == Categories.HOCKEY.id) {
				String finalType = match.getFinalType();
				if ("bullet".equals(finalType)) {
					ret = ctx.getString(R.string.match_status_ended_by_bullets);
				} else if ("overtime".equals(finalType)) {
					ret = ctx.getString(R.string.match_status_ended_in_overtime);
				}
			} else if (match.isPenaltyWin()) {
				TournamentMatch.Team home = match.getHomeTeam();
				// When the home penalty score is present, both penalty scores fill the pattern;
				// otherwise a generic penalty-ended text is used.
				if (home.hasPenaltyScore()) {
					ret = ctx.getString(R.string.pattern_match_status_penalty,
							home.getPenaltyScore(), match.getGuestTeam().getPenaltyScore());
				} else {
					ret = ctx.getString(R.string.match_status_ended_by_penalty);
				}
			}
		}

		if (ret == null) {
			ret = ctx.getString(status.getNameResId());
		}

		return ret;
	}

}
