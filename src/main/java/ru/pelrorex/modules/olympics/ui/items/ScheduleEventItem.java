/*
 * Holds display data for one scheduled event row: its label, time, round text, flags and two
 * optional result lists, along with the raw ScheduleEventData. It goes through a Parcel, and items
 * count as equal when their event ids match. It also maps the event onto the calendar-entry
 * contract, with the title built from the competition and description, the description from the
 * final type, and a start equal to the end.
 */
package ru.pelrorex.modules.olympics.ui.items;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;
import java.util.Objects;

import ru.pelrorex.modules.olympics.R;
import ru.pelrorex.modules.olympics.model.ScheduleEventData;
import ru.pelrorex.modules.olympics.ui.util.FinalType;
import ru.pelrorex.modules.utils.text.StringUtils;

public class ScheduleEventItem extends ScheduleItem {

    public static final int VIEW_TYPE = R.layout.item_schedule_event;

    private ScheduleEventData eventData;

    private List<ScheduleEventData.Result> results;
    private List<ScheduleEventData.Result> moreResults;

    private String name;
    private String time;

    private boolean alreadyPassed;
    private boolean hideTime;
    private boolean shortDivider;
    private boolean emphasisInFinal;
    
    /**
     * Display text for the round, which the holder shows as-is; its Parcel round-trip uses
     * TextUtils, so the character sequence is written and read back through TextUtils rather than
     * as a plain String.
     */
    private CharSequence finalTypeSequence;

    /**
     * shortDivider is not a parameter and starts false, so the row uses the long divider until
     * setShortDivider(true) is called.
     */
    public ScheduleEventItem(String name,
                             ScheduleEventData event,
                             String time,
                             CharSequence finalType,
                             boolean inCalendar,
                             boolean alreadyPassed,
                             boolean hideTime,
                             boolean emphasisInFinal) {

        this.name = name;
        this.time = time;
        this.hideTime = hideTime;

        eventData = event;
        this.inCalendar = inCalendar;
        this.alreadyPassed = alreadyPassed;
        this.emphasisInFinal = emphasisInFinal;

        finalTypeSequence = finalType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with booleans stored as ints (1
     * for true, 0 for false). Changing one side without the other shifts every later field.
     * results and moreResults are not in the Parcel, so a restored item has neither list until
     * they are set again.
     */
    public ScheduleEventItem(Parcel in) {
        name = in.readString();
        time = in.readString();
        hideTime = in.readInt() == 1;

        inCalendar = in.readInt() == 1;
        shortDivider = in.readInt() == 1;
        alreadyPassed = in.readInt() == 1;
        emphasisInFinal = in.readInt() == 1;

        eventData = in.readParcelable(ScheduleEventData.class.getClassLoader());
        finalTypeSequence = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(time);
        dest.writeInt(hideTime ? 1 : 0);

        dest.writeInt(inCalendar ? 1 : 0);
        dest.writeInt(shortDivider ? 1 : 0);
        dest.writeInt(alreadyPassed ? 1 : 0);
        dest.writeInt(emphasisInFinal ? 1 : 0);
        dest.writeParcelable(eventData, flags);
        TextUtils.writeToParcel(finalTypeSequence, dest, flags);
    }

    public void setShortDivider(boolean shortDivider) {
        this.shortDivider = shortDivider;
    }

    public List<ScheduleEventData.Result> getResults() {
        return results;
    }

    public void setResults(List<ScheduleEventData.Result> results) {
        this.results = results;
    }

    public void setMoreResults(List<ScheduleEventData.Result> results) {
        this.moreResults = results;
    }

    public List<ScheduleEventData.Result> getMoreResults() {
        return moreResults;
    }

    public CharSequence getFinalTypeSequence() {
        return finalTypeSequence;
    }

    public ScheduleEventData getEventData() {
        return eventData;
    }

    public boolean emphasiseInFinal() {
        return emphasisInFinal;
    }

    public boolean isAlreadyPassed() {
        return alreadyPassed;
    }

    public boolean isShortDivider() {
        return shortDivider;
    }

    public boolean isHideTime() {
        return hideTime;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    /**
     * Equality depends only on the event id, so two items for the same event are equal even if
     * their flags, time or results differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScheduleEventItem that = (ScheduleEventItem) o;
        return eventData.getId() == that.eventData.getId();
    }

    @Override
    public int hashCode() {
        // Hashes the same single id that equals compares, which keeps hash-based collections
        // consistent with equals.
        return Objects.hash(eventData.getId());
    }

    @Override
    public long getCalendarEventId() {
        return eventData.getId();
    }

    @Override
    public String getCalendarTitle(Resources resources) {
        String competition = eventData.getCompetitionName();
        String event = eventData.getDescription();
        
        if (StringUtils.emptyOrNull(event)) {
            return eventData.getCompetitionName();
        }
        
        return String.format("%1$s, %2$s", competition, event);
    }

    @Override
    public String getCalendarDescription(Resources resources) {
        FinalType finalType = FinalType.byId(eventData.getFinalTypeId());
        // Final type ids with no FinalType match give an empty description rather than a resource
        // lookup.
        return finalType != null ? resources.getString(finalType.nameResId) : "";
    }

    @Override
    public long getCalendarEventTimeStart() {
        return eventData.getTimestamp();
    }

    @Override
    public long getCalendarEventTimeEnd() {
        return getCalendarEventTimeStart();
    }

    public static final Creator<ScheduleEventItem> CREATOR = new Creator<ScheduleEventItem>() {
        @Override
        public ScheduleEventItem createFromParcel(Parcel in) {
            return new ScheduleEventItem(in);
        }

        @Override
        public ScheduleEventItem[] newArray(int size) {
            return new ScheduleEventItem[size];
        }
    };
}
