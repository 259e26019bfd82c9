/*
 * Converts an online match DTO into a MatchOnline domain object. Common fields are filled through
 * the inherited init, then the tournament, teams, winner, penalty flag, favourite state and
 * calendar state.
 */
package ru.pelrorex.ui.builders;

import javax.inject.Inject;

import ru.pelrorex.api.model.match.MatchOnlineDTO;
import ru.pelrorex.common.PermissionDeniedException;
import ru.pelrorex.domain.manager.CalendarManager;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.extensions.MatchExtensions;

public class MatchOnlineBuilder extends BaseMatchBuilder<MatchOnline> {
    private final FavoritesManager favManager;
    private final CalendarManager calendarManager;

    @Inject
    public MatchOnlineBuilder(FavoritesManager favManager, CalendarManager calendarManager) {
        this.favManager = favManager;
        this.calendarManager = calendarManager;
    }

    public MatchOnline build(MatchOnlineDTO dto) {
        MatchOnline match = new MatchOnline(dto);

        init(match, dto, dto.getCategoryId());
        match.setTournament(new MatchOnline.Tournament(dto.getTournament()));
        match.setHomeTeam(new MatchOnline.Team(dto.getCommand1()));
        match.setGuestTeam(new MatchOnline.Team(dto.getCommand2()));
        // Runs after both teams are set, because the winner is derived from the match object
        // rather than from the DTO.
        match.setWinner(MatchExtensions.getWinner(match));
        match.setPenaltyWin(MatchExtensions.isPenaltyWin(dto));
        match.setFavorite(favManager.isFavorite(1, match.getId()));

        boolean existsEvent = false;
        // A PermissionDeniedException from the calendar lookup is swallowed, so without calendar
        // permission the match simply reports no event.
        try {
            existsEvent = calendarManager.existsEvent(match.getId());
        } catch (PermissionDeniedException ignored) {
        }

        match.setHasCalendarEvent(existsEvent);

        return match;
    }
}
