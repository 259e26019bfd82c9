/*
 * Turns a team's match into a calendar list item: the base init fills the match fields first, then
 * the tournament id, the tournament name as section name, the favorite flag and the calendar-event
 * flag are set.
 */
package ru.pelrorex.ui.builders;

import android.content.Context;

import javax.inject.Inject;

import ru.pelrorex.api.model.team.TeamMatch;
import ru.pelrorex.ui.items.team.TeamCalendarMatchItem;

public class TeamMatchItemBuilder extends MatchItemBuilderBase {

    @Inject
    public TeamMatchItemBuilder(Context context) {
        super(context);
    }

    public TeamCalendarMatchItem build(TeamMatch match, boolean isFavorite, boolean withEvent) {
        TeamCalendarMatchItem item = new TeamCalendarMatchItem();

        init(item, match);
        item.setTournamentId(match.getTournamentId());
        item.setSectionName(match.getTournamentName());
        item.setFavorite(isFavorite);
        item.setHasCalendarEvent(withEvent);

        return item;
    }

}
