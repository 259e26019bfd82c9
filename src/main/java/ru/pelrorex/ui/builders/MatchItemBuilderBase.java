/*
 * Fills the shared fields of a match list item, either from a raw id, time and status or from an
 * API match whose two teams it also converts. Status flags are set before the button rules that
 * read them back from the item. The formatted time is computed from the already scaled time.
 */
package ru.pelrorex.ui.builders;

import android.content.Context;

import ru.pelrorex.api.model.BaseMatch;
import ru.pelrorex.api.model.MatchCommand;
import ru.pelrorex.domain.model.Status;
import ru.pelrorex.extensions.MatchExtensions;
import ru.pelrorex.extensions.StatusExtensions;
import ru.pelrorex.ui.items.match.BaseMatchItem;
import ru.pelrorex.ui.util.DateTimeUtils;

public abstract class MatchItemBuilderBase {
    protected final Context context;

    public MatchItemBuilderBase(Context context) {
        this.context = context;
    }

    /**
     * Order matters here: getTime, isEnded and isStarted below read values set earlier in this
     * method, so moving those setters later would leave stale values. The time is scaled by 1000,
     * e.g. 1700 becomes 1700000.
     */
    protected void init(BaseMatchItem item, long id, long time, Status status) {
        item.setId(id);
        item.setTime(1000 * time);
        item.setFormattedTime(DateTimeUtils.formatMatchDateAndTime(context, item.getTime()));
        item.setStatus(status);
        item.setStarted(StatusExtensions.isStarted(status));
        item.setEnded(StatusExtensions.isEnded(status));
        item.setProgress(StatusExtensions.getProgress(status));
        item.setShowSubscribeButton(!item.isEnded() && item.getStatus() != Status.POSTPONED);
        // postponed matches get no calendar button
        item.setShowCalendarButton(!item.isStarted() && item.getStatus() != Status.POSTPONED);
    }

    protected void init(BaseMatchItem item, BaseMatch<? extends MatchCommand> match) {
        init(item, match.getId(), match.getTime(), Status.forValue(match.getStatusId()));
        item.setHomeTeam(build(match.getCommand1()));
        item.setGuestTeam(build(match.getCommand2()));
        if (item.isEnded()) {
            item.setWinner(MatchExtensions.getWinner(match.getCommand1(), match.getCommand2()));
        }
    }

    private static BaseMatchItem.Team build(MatchCommand mc) {
        BaseMatchItem.Team team = new BaseMatchItem.Team();
        team.setTagId(mc.getTagId());
        // When isPenaltyWin is true the name gets an asterisk, e.g. Alpha becomes Alpha*.
        team.setName(mc.isPenaltyWin() ? mc.getName() + "*" : mc.getName());
        team.setScore(mc.getScore());
        return team;
    }
}
