/*
 * Adds, removes and finds events in the device calendar through the Android Calendar content
 * provider. Each event is keyed by the schedule's event id, which is stored as text in UID_2445.
 * createEventUri resolves a target calendar through primaryCalendarId, inserts one event row and
 * returns a URI for that row. removeEvent and existsEvent match rows by the same UID_2445 text.
 * The id written on insert must therefore be the id later passed to them.
 */
package ru.pelrorex.modules.olympics.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

import javax.inject.Inject;

import ru.pelrorex.modules.core.calendar.CalendarEvent;

/**
 * Events of the device calendar's primary calendar, marked by the schedule event id (UID_2445).
 */
public class CalendarManager extends CalendarManagerBase {

    public static final Uri EVENTS_URI = CalendarContract.Events.CONTENT_URI;

    private final Context ctx;
    private final ContentResolver contentResolver;

    @Inject
    public CalendarManager(Context ctx) {
        this.ctx = ctx;
        this.contentResolver = ctx.getContentResolver();
    }

    @Override
    public Uri createEventUri(CalendarEvent event) throws CalendarNotFoundException {
        // The calendar is looked up again on each call. A device with no calendar rows throws
        // CalendarNotFoundException before any event is written.
        long calendarId = primaryCalendarId();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        // The id is stored as String.valueOf, so id 42 becomes "42". removeEvent and existsEvent
        // build their selection argument the same way, so matching stays exact.
        values.put(CalendarContract.Events.UID_2445, String.valueOf(event.getCalendarEventId()));
        values.put(CalendarContract.Events.TITLE, event.getCalendarTitle(ctx.getResources()));
        values.put(CalendarContract.Events.DESCRIPTION, event.getCalendarDescription(ctx.getResources()));
        values.put(CalendarContract.Events.DTSTART, event.getCalendarEventTimeStart());
        values.put(CalendarContract.Events.DTEND, event.getCalendarEventTimeEnd());
        // Start and end are stored with the zone id the device has at insert time.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = contentResolver.insert(EVENTS_URI, values);
        if (uri == null) {
            throw new CalendarNotFoundException();
        }
        // The returned URI is rebuilt as EVENTS_URI plus the row id parsed from the provider's
        // answer. For a returned row 17, the caller gets EVENTS_URI/17.
        return ContentUris.withAppendedId(EVENTS_URI, ContentUris.parseId(uri));
    }

    @Override
    public void removeEvent(long eventId) {
        // Deletes every row carrying that UID, in any calendar. A UID with no rows deletes nothing
        // and nothing is reported.
        contentResolver.delete(EVENTS_URI, CalendarContract.Events.UID_2445 + " = ?",
                new String[]{String.valueOf(eventId)});
    }

    @Override
    public boolean existsEvent(long eventId) {
        // Rows flagged DELETED = 1 are excluded, so an event already removed but still kept by the
        // provider reads as absent.
        try (Cursor cursor = contentResolver.query(EVENTS_URI, new String[]{CalendarContract.Events._ID},
                CalendarContract.Events.UID_2445 + " = ? AND " + CalendarContract.Events.DELETED + " != 1",
                new String[]{String.valueOf(eventId)}, null)) {
            // A null cursor counts as no event.
            return cursor != null && cursor.getCount() > 0;
        }
    }

    /**
     * Sorting IS_PRIMARY descending puts a primary calendar first. When none is flagged primary,
     * the first row the provider returns is used.
     */
    private long primaryCalendarId() throws CalendarNotFoundException {
        try (Cursor cursor = contentResolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null,
                CalendarContract.Calendars.IS_PRIMARY + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new CalendarNotFoundException();
            }
            return cursor.getLong(0);
        }
    }
}
