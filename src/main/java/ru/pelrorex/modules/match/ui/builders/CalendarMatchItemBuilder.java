/*
 * Builds calendar and team feed list items from match DTOs. Items built from a full match DTO get
 * their fields through the base class init. Items built from a team history match are set up with
 * the id, start time and a fixed finished status, then given the winner, the tournament name as
 * section title, and both teams.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.Context;

import javax.inject.Inject;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.match.api.model.BaseMatch;
import ru.pelrorex.modules.match.api.model.MatchCommand;
import ru.pelrorex.modules.match.api.model.MatchStatus;
import ru.pelrorex.modules.match.api.model.TeamsMatches;
import ru.pelrorex.modules.match.ui.items.BaseMatchItem;
import ru.pelrorex.modules.match.ui.items.CalendarMatchItem;
import ru.pelrorex.modules.match.ui.items.team.FeedMatchItem;
import ru.pelrorex.modules.match.util.MatchExtensions;

public class CalendarMatchItemBuilder extends MatchItemBuilderBase {

    @Inject
    public CalendarMatchItemBuilder(Context ctx, CalendarManager calendarManager) {
        super(ctx, calendarManager);
    }

    public CalendarMatchItem build(BaseMatch<? extends MatchCommand> matchDto) {
        CalendarMatchItem item = new CalendarMatchItem();
        init(item, matchDto);
        return item;
    }

    /**
     * Same setup as build, but produces the team feed item type.
     */
    public FeedMatchItem buildTeamFeedMatchItem(BaseMatch<? extends MatchCommand> matchDto) {
        FeedMatchItem item = new FeedMatchItem();
        init(item, matchDto);
        return item;
    }

    public CalendarMatchItem build(TeamsMatches.Match match) {
        CalendarMatchItem item = new CalendarMatchItem();
        // Status is fixed to FINISHED here rather than read from the match.
        init(item, match.getId(), match.getStart(), MatchStatus.FINISHED);
        item.setWinner(MatchExtensions.getWinner(match));
        item.setSectionName(match.getTournament().getName());
        item.setHomeTeam(build(match.getFirstTeam()));
        item.setGuestTeam(build(match.getSecondTeam()));
        return item;
    }

    /**
     * Copies tag id, name and goals; the goals become the displayed score.
     */
    private static BaseMatchItem.Team build(TeamsMatches.Team team) {
        BaseMatchItem.Team result = new BaseMatchItem.Team();
        result.setTagId(team.getTagId());
        result.setName(team.getName());
        result.setScore(team.getGoals());
        return result;
    }
}
