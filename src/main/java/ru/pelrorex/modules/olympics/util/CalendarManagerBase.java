package ru.pelrorex.modules.olympics.util;

import android.net.Uri;

import ru.pelrorex.modules.core.calendar.CalendarEvent;

/**
 * The device calendar as the schedule screens use it: events are known by their calendar event id.
 */
public abstract class CalendarManagerBase {

    /**
     * Puts the event into the device calendar and gives the URI that opens it there.
     */
    public abstract Uri createEventUri(CalendarEvent event) throws CalendarNotFoundException;

    public abstract void removeEvent(long eventId);

    public abstract boolean existsEvent(long eventId);
}
