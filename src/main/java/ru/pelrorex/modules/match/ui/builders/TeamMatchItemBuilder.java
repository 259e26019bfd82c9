/*
 * Maps a team match to a calendar list item: the base class fills the shared match fields, then
 * the tournament id, section name, favorite flag and calendar state are copied on.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.Context;

import javax.inject.Inject;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.match.api.model.team.TeamMatch;
import ru.pelrorex.modules.match.ui.items.team.TeamCalendarMatchItem;

public class TeamMatchItemBuilder extends MatchItemBuilderBase {
    @Inject
    public TeamMatchItemBuilder(Context ctx, CalendarManager calendarManager) {
        super(ctx, calendarManager);
    }

    public TeamCalendarMatchItem build(TeamMatch match, boolean favorite) {
        TeamCalendarMatchItem item = new TeamCalendarMatchItem();
        init(item, match);

        item.setTournamentId(match.getTournamentId());
        item.setSectionName(match.getTournamentName());
        // Favorite status comes from the caller, not from the match.
        item.setFavorite(favorite);
        item.setInCalendar(match.isInCalendar());
        return item;
    }
}
