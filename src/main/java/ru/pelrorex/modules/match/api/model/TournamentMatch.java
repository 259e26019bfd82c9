/*
 * The shared base for a match that is also a calendar event. Subclasses choose the team type S and
 * supply both teams. The calendar methods are built from the match fields: the event id is the
 * match id, the start is time, and the end is time plus a duration looked up by category. Equality
 * and hash code use only id, and the flags and counters are plain get/set state.
 */
package ru.pelrorex.modules.match.api.model;

import android.content.res.Resources;

import ru.pelrorex.modules.core.calendar.CalendarEvent;
import ru.pelrorex.modules.match.util.MatchHelper;
import ru.pelrorex.modules.utils.ObjectUtils;

public abstract class TournamentMatch<T, S extends TournamentMatch.Team> implements CalendarEvent {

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

	private boolean penaltyWin;

	/**
	 * Any two TournamentMatch objects with the same id are equal, whatever their other fields and
	 * even across different subclasses, since the check is instanceof on the abstract base.
	 */
	@Override
	public boolean equals(Object o) {
		boolean result = true;
		if (this != o) {
			if (!(o instanceof TournamentMatch)) {
				result = false;
			} else {
				TournamentMatch other = (TournamentMatch) o;
				result = id == other.id;
			}
		}
		return result;
	}

	/**
	 * Uses only id, matching equals, so objects that are equal always hash the same.
	 */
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

	/**
	 * Calendar code sees the match id itself, so two matches with the same id map to one calendar
	 * event.
	 */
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

	/**
	 * Both getHomeTeam and getGuestTeam must return a non-null team here, because getName is
	 * called on each without a check.
	 */
	@Override
	public String getCalendarTitle(Resources res) {
		return MatchHelper.getTeamNames(res, getHomeTeam().getName(), getGuestTeam().getName());
	}

	@Override
	public String getCalendarDescription(Resources res) {
		return null;
	}

	@Override
	public long getCalendarEventTimeStart() {
		return time;
	}

	/**
	 * Adds the category's duration to the start time; for example, time 1000 and a returned
	 * duration of 500 give an end of 1500.
	 */
	@Override
	public long getCalendarEventTimeEnd() {
		return time + MatchHelper.getMatchDurationByCategory(categoryId);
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
	 * Derived from status rather than stored, so a null status gives false.
	 */
	public boolean isPostponed(){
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

	/**
	 * The minimum a team type must provide to be used as S; getCalendarTitle uses only getName.
	 */
	public interface Team {

		long getTagId();

		String getName();

		String getLogoUrl();

		boolean hasPenaltyScore();

		int getPenaltyScore();
	}

}
