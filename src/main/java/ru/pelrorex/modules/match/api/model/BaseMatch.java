/*
 * Shared base for matches whose two sides are a BaseCommand subtype supplied by subclasses. It
 * carries the id, start time, state and status fields and reports its document type as MATCH. It
 * also acts as a calendar event: the title comes from both team names, and the end is the start
 * plus MatchHelper's match duration. Subclass parcel constructors call this one first, so any
 * fields they add must be written and read after the base fields.
 */
package ru.pelrorex.modules.match.api.model;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.calendar.CalendarEvent;
import ru.pelrorex.modules.core.entities.DocTypable;
import ru.pelrorex.modules.match.util.MatchHelper;

@ToString
public abstract class BaseMatch<T extends BaseCommand> implements Parcelable, CalendarEvent, DocTypable {

    @Getter @Setter private long id;
    private long time;
    @Getter @Setter private int stateId;
    @Getter @Setter private String state;
    @Getter @Setter private int statusId;
    @Getter private String finalType;
    @Getter @Setter private String statusName;
    private boolean inCalendar;

    public abstract T getCommand1();

    public abstract T getCommand2();

    public boolean canEqual(Object other) {
        return other instanceof BaseMatch;
    }

    // Matches are equal when their ids match
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BaseMatch)) return false;
        BaseMatch<?> other = (BaseMatch<?>) o;
        // Only the id counts, so two matches with the same id but a different state, status or
        // time compare equal.
        return other.canEqual(this) && getId() == other.getId();
    }

    @Override
    public int hashCode() {
        long id = getId();
        // Same folding as BaseCommand: id 7 gives 7 ^ 0 + 59 = 66.
        return (int) (id >>> 32 ^ id) + 59;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public DocType getDocType() {
        return DocType.MATCH;
    }

    @Override
    public long getCalendarEventId() {
        return id;
    }

    @Override
    public String getCalendarTitle(Resources res) {
        // Both sides must be non-null here, since their names are read directly.
        return MatchHelper.getTeamNames(res, getCommand1().getName(), getCommand2().getName());
    }

    @Override
    public String getCalendarDescription(Resources res) {
        return null;
    }

    @Override
    public long getCalendarEventTimeStart() {
        return time;
    }

    @Override
    public long getCalendarEventTimeEnd() {
        // The end is the start plus MatchHelper's duration, so the stored time and that duration
        // must use the same unit.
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

    public BaseMatch() {
    }

    /** Parcelable */

    public BaseMatch(Parcel in) {
        // The field order must match writeToParcel exactly; inCalendar travels as an int, with 1
        // for true and 0 for false.
        id = in.readLong();
        time = in.readLong();
        stateId = in.readInt();
        state = in.readString();
        statusId = in.readInt();
        finalType = in.readString();
        statusName = in.readString();
        inCalendar = in.readInt() == 1;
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
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
