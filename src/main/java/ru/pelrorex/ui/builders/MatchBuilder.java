/*
 * Builds a domain Match from a MatchDTO. The BaseMatchBuilder init fills the common fields first.
 * After that come the tournament, the winner and penalty flag for ended matches, and the two
 * teams, with a status line added last. The status line comes last because it reads the match time
 * and status from the already filled Match.
 */
package ru.pelrorex.ui.builders;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Inject;

import ru.pelrorex.api.model.MatchDTO;
import ru.pelrorex.domain.format.StatusFormatter;
import ru.pelrorex.domain.model.Match;
import ru.pelrorex.extensions.MatchExtensions;
import ru.pelrorex.ui.util.DateTimeUtils;

public class MatchBuilder extends BaseMatchBuilder<Match> {

	private final Context context;
	private final StatusFormatter statusFormatter;

	@Inject
	public MatchBuilder(Context context, StatusFormatter statusFormatter) {
		this.context = context;
		this.statusFormatter = statusFormatter;
	}

	public Match build(MatchDTO dto) {

		Match match = new Match();

		init(match, dto, dto.getCategoryId());

		match.setTournament(buildTournament(dto));

		// This is checked after init, so it sees whatever init set; the winner fields stay unset
		// for matches that have not ended.
		if (match.isEnded()) {
			match.setWinner(MatchExtensions.getWinner(dto));
			match.setPenaltyWin(MatchExtensions.isPenaltyWin(dto));
		}

		setTeams(match, dto);

		match.setStatusText(buildStatusText(context, match));

		return match;

	}

	public String buildStatusText(Context context, Match match) {
		Resources resources = context.getResources();
		String time = DateTimeUtils.formatMatchDateAndTime(context, match.getTime());
		String status = statusFormatter.format(match);
		// The resource string takes the formatted date and time as its first argument and the
		// status as its second.
		return resources.getString(2131165860, time, status);
	}

	private void setTeams(Match match, MatchDTO dto) {

		Match.Team homeTeam = new Match.Team(dto.getCommand1());
		Match.Team guestTeam = new Match.Team(dto.getCommand2());

		match.setHomeTeam(homeTeam);
		match.setGuestTeam(guestTeam);

	}

	private static Match.Tournament buildTournament(MatchDTO dto) {
		Match.Tournament tournament = new Match.Tournament();
		tournament.setId(dto.getTournamentId());
		tournament.setName(dto.getTournamentName());
		return tournament;
	}

}
