/*
 * A schedule list entry that carries only a sport name. It is parcelable, so lists of schedule
 * items can be written to a Parcel and read back. Its calendar getters return zero for the id and
 * the times and an empty description, with the name as title.
 */
package ru.pelrorex.modules.olympics.ui.items;

import android.content.res.Resources;
import android.os.Parcel;

import ru.pelrorex.modules.olympics.R;

/**
 * The head of a sport's events in a schedule list; it is no calendar event of its own.
 */
public class ScheduleSportItem extends ScheduleItem {

    /**
     * The layout resource id doubles as the view type, so it is distinct from the other
     * layout-based view types without a separate constant table.
     */
    public static final int VIEW_TYPE = R.layout.item_schedule_sport;

    private final String name;

    public ScheduleSportItem(String name) {
        this.name = name;
    }

    public ScheduleSportItem(Parcel in) {
        name = in.readString();
        // inCalendar travels as an int, 1 for true, to match writeToParcel. The fields must be
        // read in the same order they are written: name, then the flag.
        inCalendar = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(inCalendar ? 1 : 0);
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

    @Override
    public long getCalendarEventId() {
        return 0;
    }

    @Override
    public long getCalendarEventTimeStart() {
        return 0;
    }

    @Override
    public long getCalendarEventTimeEnd() {
        return 0;
    }

    @Override
    public String getCalendarTitle(Resources resources) {
        return name;
    }

    @Override
    public String getCalendarDescription(Resources resources) {
        return "";
    }

    public static final Creator<ScheduleSportItem> CREATOR = new Creator<ScheduleSportItem>() {
        @Override
        public ScheduleSportItem createFromParcel(Parcel in) {
            return new ScheduleSportItem(in);
        }

        @Override
        public ScheduleSportItem[] newArray(int size) {
            return new ScheduleSportItem[size];
        }
    };
}
