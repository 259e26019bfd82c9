/*
 * Base class for schedule rows that can be parcelled and used as calendar events; it owns the
 * in-calendar flag, which subclasses set and parcel and the holder reads.
 */
package ru.pelrorex.modules.olympics.ui.items;

import android.os.Parcelable;

import ru.pelrorex.modules.core.calendar.MutableCalendarEvent;
import ru.pelrorex.modules.core.ui.items.Item;

public abstract class ScheduleItem extends Item implements Parcelable, MutableCalendarEvent {

    /**
     * Protected so subclasses can set it directly from their constructors and Parcel readers.
     */
    protected boolean inCalendar;

    @Override
    public final boolean isInCalendar() {
        return inCalendar;
    }

    @Override
    public final void setInCalendar(boolean inCalendar) {
        this.inCalendar = inCalendar;
    }

}
