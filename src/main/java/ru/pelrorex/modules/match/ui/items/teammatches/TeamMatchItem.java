/*
 * A list row and calendar entry for one team match, holding the teams, scores, penalties, logos
 * and state. Lombok @Data supplies the remaining accessors, equals, hashCode and toString. The
 * calendar methods turn the stored seconds-based time into millisecond start and end points.
 */
package ru.pelrorex.modules.match.ui.items.teammatches;

import android.content.res.Resources;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;
import ru.pelrorex.modules.core.calendar.CalendarEvent;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.util.MatchHelper;

@Data
public class TeamMatchItem extends Item implements CalendarEvent {

    /**
     * The layout resource id doubles as the adapter view type, so it stays unique across item
     * layouts.
     */
    public static final int VIEW_TYPE = R.layout.item_team_matches_match;

    private long id;
    @Setter(AccessLevel.NONE)
    private int matchId;

    private String tournamentName;
    private String state;
    private int stateId;
    /**
     * Match start in seconds, as the calendar methods scale it by 1000.
     */
    private long time;
    private String result;

    private boolean favorite;

    private String team1Name;
    private int team1Score;
    private int team1Penalty;
    private String team1Logo;

    private String team2Name;
    private int team2Score;
    private int team2Penalty;
    private String team2Logo;
    private boolean inCalendar;
    private boolean animateSubscribe;

    public long getId() {
        return id;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public long getCalendarEventId() {
        return id;
    }

    @Override
    public String getCalendarTitle(Resources resources) {
        return MatchHelper.getTeamNames(resources, getTeam1Name(), getTeam2Name());
    }

    @Override
    public String getCalendarDescription(Resources resources) {
        return null;
    }

    @Override
    public long getCalendarEventTimeEnd() {
        // The end is the start plus the helper's fixed match duration, so it always falls after
        // the start by that amount.
        return time * 1000L + MatchHelper.getMatchDuration();
    }

    @Override
    public long getCalendarEventTimeStart() {
        // Seconds become milliseconds, for example 1,600,000,000 gives 1,600,000,000,000.
        return time * 1000L;
    }

    @Override
    public boolean isInCalendar() {
        return inCalendar;
    }

    public void setInCalendar(boolean isInCalendar) {
        this.inCalendar = isInCalendar;
    }
}
