/*
 * Shared setup for match list items. Subclasses call the two-argument init with a match model. It
 * fills the id, time, status flags and button visibility, then builds both team entries. It next
 * lets the calendar manager check the item, and sets a winner only once the match has ended.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.Context;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.api.model.BaseMatch;
import ru.pelrorex.modules.match.api.model.MatchCommand;
import ru.pelrorex.modules.match.api.model.MatchStatus;
import ru.pelrorex.modules.match.ui.items.BaseMatchItem;
import ru.pelrorex.modules.match.util.MatchExtensions;
import ru.pelrorex.modules.match.util.MatchStatusExtensions;

public abstract class MatchItemBuilderBase {
    protected final Context context;
    protected final CalendarManager calendarManager;

    public MatchItemBuilderBase(Context ctx, CalendarManager calendarManager) {
        this.context = ctx;
        this.calendarManager = calendarManager;
    }

    protected void init(BaseMatchItem item, long matchId, long timeInSeconds, MatchStatus status) {
        item.setId(matchId);
        // The source time is in seconds and the item keeps milliseconds, so 1500000000 becomes
        // 1500000000000. The product is a long because timeInSeconds is a long.
        item.setTime(1000 * timeInSeconds);
        item.setFormattedTime(DateTimeUtils.formatMatchDateAndTime(context, item.getTime()));
        item.setStatus(status);
        item.setStarted(MatchStatusExtensions.isStarted(status));
        item.setEnded(MatchStatusExtensions.isEnded(status));
        item.setProgress(MatchStatusExtensions.getProgress(status));

        // Subscribe shows until the match ends or is postponed. Calendar shows only before the
        // match starts and only if it is not postponed. For example, a running match shows
        // subscribe but not calendar.
        boolean ended = item.isEnded();
        boolean postponed = item.getStatus() == MatchStatus.POSTPONED;
        item.setShowSubscribeButton(!ended && !postponed);

        boolean canShowCalendarButton = !item.isStarted() && !postponed;
        item.setShowCalendarButton(canShowCalendarButton);
    }

    protected void init(BaseMatchItem item, BaseMatch<? extends MatchCommand> dto) {
        init(item, dto.getId(), dto.getTime(), MatchStatus.forValue(dto.getStatusId()));
        item.setHomeTeam(build(dto.getCommand1()));
        item.setGuestTeam(build(dto.getCommand2()));

        calendarManager.verifyEvent(item);

        if (item.isEnded()) {
            item.setWinner(MatchExtensions.getWinner(dto.getCommand1(), dto.getCommand2()));
        }
    }

    private static BaseMatchItem.Team build(MatchCommand command) {
        BaseMatchItem.Team team = new BaseMatchItem.Team();
        team.setTagId(command.getTagId());
        // A team that won on penalties gets an asterisk, so "Team" becomes "Team*".
        team.setName(command.isPenaltyWin() ? command.getName() + "*" : command.getName());
        team.setScore(command.getScore());
        return team;
    }
}
