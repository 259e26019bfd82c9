/*
 * Turns a TeamMatch into a calendar list item for a team. The inherited init fills the item from
 * the match first. The tournament id, the tournament name as the section name, and the caller's
 * favourite flag are then set on top.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.content.Context;

import javax.inject.Inject;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.match.api.model.team.TeamMatch;
import ru.pelrorex.modules.match.legacy.ui.items.team.TeamCalendarMatchItem;

public class TeamMatchItemBuilder extends MatchItemBuilderBase {

    @Inject
    public TeamMatchItemBuilder(Context ctx, CalendarManager calendarManager) {
        super(ctx, calendarManager);
    }

    public TeamCalendarMatchItem build(TeamMatch team, boolean isFavorite) {
        TeamCalendarMatchItem item = new TeamCalendarMatchItem();
        init(item, team);
        item.setTournamentId(team.getTournamentId());
        item.setSectionName(team.getTournamentName());
        item.setFavorite(isFavorite);
        return item;
    }
}
