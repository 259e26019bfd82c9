/*
 * Common base for tournament match models that also acts as a calendar event. It stores the id,
 * category, start time, status and progress flags, while subclasses supply the two teams through
 * getHomeTeam and getGuestTeam. The calendar methods derive their values from these: the event id
 * is the match id, the title joins both team names through MatchHelper, and the end time adds a
 * category-based duration to the start. Equality and hashing depend on id alone.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import android.content.res.Resources;

import ru.pelrorex.modules.core.calendar.MutableCalendarEvent;
import ru.pelrorex.modules.match.legacy.util.MatchHelper;
import ru.pelrorex.modules.utils.ObjectUtils;

/**
 * Общие данные матчей турниров
 */
public abstract class TournamentMatch<T, S extends TournamentMatch.Team> implements MutableCalendarEvent {

    private long id;
    private long categoryId;
    private long time;
    private MatchStatus status;
    private String finalType;
    private boolean favorite;
    private boolean inCalendar;

    private boolean started;
    private boolean ended;
    private boolean inconsistent;
    private int progress;
    private boolean isLive;
    private boolean penaltyWin;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Uses instanceof rather than a class check, so matches of different subclasses with the
        // same id count as equal.
        if (o instanceof TournamentMatch) {
            return id == ((TournamentMatch) o).id;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashCode(id);
    }

    public abstract S getHomeTeam();

    public abstract S getGuestTeam();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public MatchStatus getStatus() {
        return status;
    }

    public void setStatus(MatchStatus status) {
        this.status = status;
    }

    public String getFinalType() {
        return finalType;
    }

    public void setFinalType(String finalType) {
        this.finalType = finalType;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public long getCalendarEventId() {
        return id;
    }

    @Override
    public boolean isInCalendar() {
        return inCalendar;
    }

    @Override
    public void setInCalendar(boolean inCalendar) {
        this.inCalendar = inCalendar;
    }

    @Override
    public String getCalendarTitle(Resources resources) {
        // Calls getName on both teams, so subclasses must return non-null teams before a title is
        // requested.
        return MatchHelper.getTeamNames(resources, getHomeTeam().getName(), getGuestTeam().getName());
    }

    @Override
    public long getCalendarEventTimeStart() {
        return time;
    }

    @Override
    public long getCalendarEventTimeEnd() {
        // The end is the start plus MatchHelper's duration for this category; for example, time
        // 1000 with a duration of 500 gives 1500.
        return time + MatchHelper.getMatchDurationByCategory(getCategoryId());
    }

    @Override
    public String getCalendarDescription(Resources resources) {
        return null;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean isEnded() {
        return ended;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    /**
     * Derived from status only, so there is no separate field to keep in sync.
     */
    public boolean isPostponed() {
        return status == MatchStatus.POSTPONED;
    }

    public boolean isInconsistent() {
        return inconsistent;
    }

    public void setInconsistent(boolean inconsistent) {
        this.inconsistent = inconsistent;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isPenaltyWin() {
        return penaltyWin;
    }

    public void setPenaltyWin(boolean penaltyWin) {
        this.penaltyWin = penaltyWin;
    }

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    public boolean isGoing() {
        // True only while started is set and ended is not; the two flags are set independently,
        // and nothing here enforces that ended implies started.
        return isStarted() && !isEnded();
    }

    /**
     * Contract that each subclass's team type must satisfy; getName feeds the calendar title.
     */
    public interface Team {

        long getTagId();

        String getName();

        String getLogoUrl();

        int getPenaltyScore();

        boolean hasPenaltyScore();
    }
}
