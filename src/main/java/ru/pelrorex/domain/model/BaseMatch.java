/*
 * Holds the match state shared by concrete match types: id, category, time, status and final type,
 * plus flags for favourite, calendar event, start, end, inconsistency, progress and penalty win.
 * Subclasses supply the two teams through the Team interface. Identity rests on id alone, because
 * equals and hashCode both use only that field. Two instances with the same id are therefore equal
 * whatever their other fields or concrete subclass.
 */
package ru.pelrorex.domain.model;

import ru.pelrorex.modules.utils.ObjectUtils;

public abstract class BaseMatch<T extends Object, S extends BaseMatch.Team> {
	
	/**
	 * Each team exposes a tag id, a name, a logo URL and penalty-score data.
	 */
	public interface Team {
		long getTagId();
		
		String getName();
		
		String getLogoUrl();
		
		boolean hasPenaltyScore();
		
		int getPenaltyScore();
	}
	
	/**
	 * Sole key for equals and hashCode. Changing it while the match is inside a hash-based
	 * collection makes it unfindable there.
	 */
	private long id;
	private long categoryId;
	
	private long time;
    
	private Status status;
    private String finalType;
    
    private boolean favorite;
    private boolean hasCalendarEvent;
    
    /**
     * Был ли матч начат.
     */
    private boolean started;
    
    /**
     * Был ли обработан результат матча.
     */
    private boolean ended;
    
    /**
     * Устанавливается, если получено событие, относящееся к матчу, статус которого ещё неизвестен.
     */
    private boolean inconsistent;
    
    private int progress;
    
    /**
     * В случае финального счёта значение true означает, что победа досталась по пенальти.
     */
    private boolean penaltyWin;
    
	public abstract S getHomeTeam();
    
	public abstract S getGuestTeam();
	
	@Override
	public boolean equals(Object o) {
		boolean result = this == o;
		if (!result) {
			// The assignment stores the instanceof result, so null or a non-BaseMatch leaves
			// result false.
			if (result = o instanceof BaseMatch<?, ?>) {
				BaseMatch<?, ?> match = (BaseMatch<?, ?>) o;
				// Compares only ids and ignores type parameters and every other field.
				result = id == match.id;
			}
		}
		
		return result;
	}

	@Override
	public int hashCode() {
		// Hashes the same id that equals compares, keeping the two consistent.
		return ObjectUtils.hashCode(id);
	}
	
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

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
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

	public boolean hasCalendarEvent() {
		return hasCalendarEvent;
	}

	public void setHasCalendarEvent(boolean hasCalendarEvent) {
		this.hasCalendarEvent = hasCalendarEvent;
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

	public boolean isPostponed() {
		// Postponement is derived from status rather than stored. A null status gives false.
		return status == Status.POSTPONED;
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
}
