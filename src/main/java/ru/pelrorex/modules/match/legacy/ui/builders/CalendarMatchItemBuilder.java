/*
 * Builds legacy calendar match rows from two kinds of source data, both routed through the shared
 * init steps of MatchItemBuilderBase. The feed path takes a BaseMatch and adds the favourite flag;
 * the calendar path takes a TeamsMatches.Match and fills status, winner, section and both teams
 * itself.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.content.Context;

import javax.inject.Inject;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.match.legacy.api.model.BaseMatch;
import ru.pelrorex.modules.match.legacy.api.model.MatchCommand;
import ru.pelrorex.modules.match.legacy.api.model.MatchStatus;
import ru.pelrorex.modules.match.legacy.api.model.TeamsMatches;
import ru.pelrorex.modules.match.legacy.ui.items.BaseMatchItem;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyCalendarMatchItem;
import ru.pelrorex.modules.match.legacy.util.MatchExtensions;
import ru.pelrorex.modules.match.ui.items.teamfeed.FlagmanFeedMatchItem;

public class CalendarMatchItemBuilder extends MatchItemBuilderBase {

	@Inject
	public CalendarMatchItemBuilder(final Context context, final CalendarManager calendarManager) {
		super(context, calendarManager);
	}

	/**
	 * Copies id, time, status, teams, calendar state and winner through the base init, then marks
	 * the item as favourite when selected is true.
	 */
	public FlagmanFeedMatchItem buildTeamFeedMatchItem(final BaseMatch<? extends MatchCommand> match, final boolean selected) {
		FlagmanFeedMatchItem item = new FlagmanFeedMatchItem();
		init(item, match);
		item.setFavorite(selected);
		return item;
	}

	public LegacyCalendarMatchItem build(final TeamsMatches.Match match) {
		LegacyCalendarMatchItem item = new LegacyCalendarMatchItem();
		// The status is always FINISHED here, whatever the source match says.
		init(item, match.getId(), match.getStart(), MatchStatus.FINISHED);
		item.setWinner(MatchExtensions.getWinner(match));
		item.setSectionName(match.getTournament().getName());
		// Team scores come from goals, and names get no penalty-win asterisk, unlike the base team
		// builder.
		item.setHomeTeam(build(match.getFirstTeam()));
		item.setGuestTeam(build(match.getSecondTeam()));
		return item;
	}

	private static BaseMatchItem.Team build(final TeamsMatches.Team team) {
		BaseMatchItem.Team result = new BaseMatchItem.Team();
		result.setTagId(team.getTagId());
		result.setName(team.getName());
		result.setScore(team.getGoals());
		return result;
	}

}
