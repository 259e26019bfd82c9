/*
 * Turns API match objects into calendar and team-feed list items. The two overloads that take a
 * generic BaseMatch delegate to the inherited init. The TeamsMatches overload fills its fields
 * directly: it always marks the status finished and builds both team entries with the private
 * helper.
 */
package ru.pelrorex.ui.builders;

import android.content.Context;

import javax.inject.Inject;

import ru.pelrorex.api.model.BaseMatch;
import ru.pelrorex.api.model.MatchCommand;
import ru.pelrorex.api.model.match.TeamsMatches;
import ru.pelrorex.domain.model.Status;
import ru.pelrorex.extensions.MatchExtensions;
import ru.pelrorex.ui.items.calendar.CalendarMatchItem;
import ru.pelrorex.ui.items.match.BaseMatchItem;
import ru.pelrorex.ui.items.team.TeamFeedMatchItem;

public class CalendarMatchItemBuilder extends MatchItemBuilderBase {

    @Inject
    public CalendarMatchItemBuilder(Context ctx) {
        super(ctx);
    }

    public CalendarMatchItem build(BaseMatch<? extends MatchCommand> match) {
        CalendarMatchItem item = new CalendarMatchItem();
        init(item, match);
        return item;
    }

    public TeamFeedMatchItem buildTeamFeedMatchItem(BaseMatch<? extends MatchCommand> match) {
        TeamFeedMatchItem item = new TeamFeedMatchItem();
        init(item, match);
        return item;
    }

    /**
     * Every match from this source is treated as finished. The winner, the section name from the
     * tournament and both teams are set here instead of by the shared init.
     */
    public CalendarMatchItem build(TeamsMatches.Match match) {
        CalendarMatchItem item = new CalendarMatchItem();
        init(item, match.getId(), match.getStart(), Status.FINISHED);
        item.setWinner(MatchExtensions.getWinner(match));
        item.setSectionName(match.getTournament().getName());
        item.setHomeTeam(build(match.getFirstTeam()));
        item.setGuestTeam(build(match.getSecondTeam()));
        return item;
    }

    /**
     * Maps one team entry. The team's goals become the item's score.
     */
    private static BaseMatchItem.Team build(TeamsMatches.Team team) {
        BaseMatchItem.Team result = new BaseMatchItem.Team();
        result.setTagId(team.getTagId());
        result.setName(team.getName());
        result.setScore(team.getGoals());
        return result;
    }
}
