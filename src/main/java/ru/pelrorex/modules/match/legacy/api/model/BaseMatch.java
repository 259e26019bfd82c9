/*
 * Abstract base for a match that is also a calendar event, a DocType.MATCH document and a
 * Parcelable. Subclasses supply the two teams through getCommand1 and getCommand2, and these feed
 * the calendar title. The calendar span starts at the match time and ends after MatchHelper's
 * fixed match duration. Parcelling writes and reads the base fields in one fixed order, and
 * identity is the match id alone.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.calendar.MutableCalendarEvent;
import ru.pelrorex.modules.core.entities.DocTypable;
import ru.pelrorex.modules.match.legacy.util.MatchHelper;
import ru.pelrorex.modules.utils.ObjectUtils;

public abstract class BaseMatch<T extends BaseCommand> implements MutableCalendarEvent, DocTypable, Parcelable {
	private long id;
	private long time;
	private int stateId;
	private String state;
	private int statusId;
	private String finalType;
	private String statusName;
	private boolean isLive;
	private boolean inCalendar;
	protected String result;

	@NonNull
	@Override
	public DocType getDocType() {
		return DocType.MATCH;
	}

	@Override
	public long getCalendarEventId() {
		return id;
	}

	@Override
	public String getCalendarTitle(Resources resources) {
		// Both command getters must return non-null values with names before a calendar entry is
		// built, because their names are read directly.
		return MatchHelper.getTeamNames(resources, getCommand1().getName(), getCommand2().getName());
	}

	@Override
	public String getCalendarDescription(Resources resources) {
		return null;
	}

	@Override
	public long getCalendarEventTimeStart() {
		return time;
	}

	@Override
	public long getCalendarEventTimeEnd() {
		// End time is start plus the duration from MatchHelper, in the same time unit as the
		// stored time value.
		return time + MatchHelper.getMatchDuration();
	}

	@Override
	public boolean isInCalendar() {
		return inCalendar;
	}

	@Override
	public void setInCalendar(boolean inCalendar) {
		this.inCalendar = inCalendar;
	}

	public abstract T getCommand1();

	public abstract T getCommand2();

	public BaseMatch() {
	}

	/**
	 * Reads must follow writeToParcel's order exactly; the booleans go as ints where 1 means true,
	 * and inCalendar precedes isLive in both methods.
	 */
	public BaseMatch(Parcel in) {
		id = in.readLong();
		time = in.readLong();
		stateId = in.readInt();
		state = in.readString();
		statusId = in.readInt();
		finalType = in.readString();
		statusName = in.readString();
		inCalendar = in.readInt() == 1;
		isLive = in.readInt() == 1;
		result = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeLong(time);
		dest.writeInt(stateId);
		dest.writeString(state);
		dest.writeInt(statusId);
		dest.writeString(finalType);
		dest.writeString(statusName);
		dest.writeInt(inCalendar ? 1 : 0);
		dest.writeInt(isLive ? 1 : 0);
		dest.writeString(result);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public long getId() {
		return id;
	}

	public long getTime() {
		return time;
	}

	public int getStateId() {
		return stateId;
	}

	public String getState() {
		return state;
	}

	public int getStatusId() {
		return statusId;
	}

	public String getFinalType() {
		return finalType;
	}

	public String getStatusName() {
		return statusName;
	}

	public boolean isLive() {
		return isLive;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setStateId(int stateId) {
		this.stateId = stateId;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}

	public void setFinalType(String finalType) {
		this.finalType = finalType;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public void setLive(boolean live) {
		isLive = live;
	}

	public String getResult() {
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The exact runtime classes must match, so two different subclasses with the same id are
		// never equal.
		if (o == null || getClass() != o.getClass()) return false;

		BaseMatch match = (BaseMatch) o;

		// Only the id is compared, so a copy with a newer score or status still equals the old
		// one, for example in sets or when looking up a list index.
		return id == match.id;
	}

	@Override
	public int hashCode() {
		return ObjectUtils.hashCode(id);
	}
}
