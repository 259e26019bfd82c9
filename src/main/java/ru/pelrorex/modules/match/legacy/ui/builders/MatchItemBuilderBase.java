/*
 * Fills the shared fields of a BaseMatchItem: id, time in milliseconds, formatted time, status
 * flags and button visibility. The BaseMatch overload adds both teams, checks the item against the
 * calendar, and sets the winner for ended matches.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.content.Context;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.legacy.api.model.BaseMatch;
import ru.pelrorex.modules.match.legacy.api.model.MatchCommand;
import ru.pelrorex.modules.match.legacy.api.model.MatchStatus;
import ru.pelrorex.modules.match.legacy.ui.items.BaseMatchItem;
import ru.pelrorex.modules.match.legacy.util.MatchExtensions;
import ru.pelrorex.modules.match.legacy.util.MatchStatusExtensions;

public abstract class MatchItemBuilderBase {

	protected final Context context;
	protected final CalendarManager calendarManager;

	public MatchItemBuilderBase(final Context context, final CalendarManager calendarManager) {
		this.context = context;
		this.calendarManager = calendarManager;
	}

	protected void init(final BaseMatchItem item, final long id, final long timeInSeconds, final MatchStatus status) {
		item.setMatchId(id);
		// The source time is in seconds, so 1700000000 becomes 1700000000000 ms before formatting.
		item.setTime(timeInSeconds * 1000);
		item.setFormattedTime(DateTimeUtils.formatMatchDateAndTime(context, item.getTime()));
		item.setStatus(status);
		item.setStarted(MatchStatusExtensions.isStarted(status));
		item.setEnded(MatchStatusExtensions.isEnded(status));
		item.setProgress(MatchStatusExtensions.getProgress(status));
		final boolean postponed = item.getStatus() == MatchStatus.POSTPONED;
		// Subscribe is offered until the match ends, and calendar only before it starts; a
		// postponed match shows neither button.
		item.setShowSubscribeButton(!item.isEnded() && !postponed);
		item.setShowCalendarButton(!item.isStarted() && !postponed);
	}

	protected void init(final BaseMatchItem item, final BaseMatch<? extends MatchCommand> match) {
		init(item, match.getId(), match.getTime(), MatchStatus.forValue(match.getStatusId()));
		item.setHomeTeam(build(match.getCommand1()));
		item.setGuestTeam(build(match.getCommand2()));
		// Runs after the teams and status are set, so the calendar check sees a filled item.
		calendarManager.verifyEvent(item);
		// The winner is only set for ended matches and is otherwise left unset.
		if (item.isEnded()) {
			item.setWinner(MatchExtensions.getWinner(match.getCommand1(), match.getCommand2()));
		}
	}

	private static BaseMatchItem.Team build(final MatchCommand command) {
		BaseMatchItem.Team team = new BaseMatchItem.Team();
		team.setTagId(command.getTagId());
		// A penalty winner is marked with a trailing asterisk, so a team named A is shown as A*.
		team.setName(command.isPenaltyWin() ? (command.getName() + "*") : command.getName());
		team.setScore(command.getScore());
		return team;
	}

}
