/*
 * Turns a MatchOnlineDTO into a MatchOnline model. The base builder's init runs first, then the
 * tournament, both teams, the winner, the penalty flag and the favourite state are set in turn.
 * The winner is worked out only after the teams exist, and the favourite lookup blocks the calling
 * thread.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import javax.inject.Inject;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineDTO;
import ru.pelrorex.modules.match.legacy.util.MatchExtensions;

public class MatchOnlineBuilder extends BaseMatchBuilder<MatchOnline> {
	private final FavoritesManager favManager;

	@Inject
	public MatchOnlineBuilder(FavoritesManager favManager, CalendarManager calendarManager) {
		super(calendarManager);
		this.favManager = favManager;
	}

	public MatchOnline build(MatchOnlineDTO dto) {
		MatchOnline match = new MatchOnline(dto);
		init(match, dto, dto.getCategoryId());
		match.setTournament(new MatchOnline.Tournament(dto.getTournament()));
		match.setHomeTeam(new MatchOnline.Team(dto.getCommand1()));
		match.setGuestTeam(new MatchOnline.Team(dto.getCommand2()));
		// getWinner is given the match rather than the DTO, so it sees the two teams set just
		// above.
		match.setWinner(MatchExtensions.getWinner(match));
		match.setPenaltyWin(MatchExtensions.isPenaltyWin(dto));
		// Blocking favourite lookup by the match id.
		match.setFavorite(favManager.isMatchFavoriteBlocking(match.getId()));
		return match;
	}
}
