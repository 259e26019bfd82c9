/*
 * Calendar backend that stores the match id directly in the events table's HAS_EXTENDED_PROPERTIES
 * column. It queries and deletes by equality on that column. It takes as primary the first
 * non-local calendar whose owner account equals its account name.
 */
package ru.pelrorex.modules.match.calendar;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

public class CalendarManagerV14 extends CalendarManagerBase {

    public CalendarManagerV14(ContentResolver contentResolver, Resources resources) {
        super(contentResolver, resources);
    }

    @Override
    public long[] getEventIds(long timeFrom, long timeTo) {
        String[] projection = {CalendarContract.Events.HAS_EXTENDED_PROPERTIES};
        // Selects events in the time window whose tag column is positive and returns those values
        // as match ids. Rows without a stored id are therefore skipped.
        String selection = appendTimeCondition(
                new StringBuilder(CalendarContract.Events.HAS_EXTENDED_PROPERTIES + " > 0 AND "), timeFrom, timeTo).toString();

        Cursor cursor = contentResolver.query(
                EVENTS_URI,
                projection,
                selection,
                null,
                null
        );

        long[] ids;

        if (cursor != null) {
            // The array is sized from the row count. A null cursor gives an empty array.
            ids = new long[cursor.getCount()];
            int row = 0;

            while (cursor.moveToNext()) {
                ids[row++] = cursor.getLong(0);
            }

            cursor.close();
        } else {
            ids = new long[0];
        }

        return ids;
    }

    @Override
    protected Calendar getPrimaryCalendar() {
        Calendar result = null;

        Uri uri = CalendarContract.Calendars.CONTENT_URI;

        String[] projection = new String[]{
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.CALENDAR_TIME_ZONE
        };

        // The selection keeps calendars that are not local and are owned by their own account.
        // With no sort order given, the first matching row wins.
        String selection = '('
                + CalendarContract.Calendars.ACCOUNT_TYPE
                + " != ?) AND ("
                + CalendarContract.Calendars.OWNER_ACCOUNT
                + " = "
                + CalendarContract.Calendars.ACCOUNT_NAME
                + ')';

        Cursor calCursor = contentResolver.query(
                uri,
                projection,
                selection,
                new String[]{CalendarContract.ACCOUNT_TYPE_LOCAL},
                null
        );

        if (calCursor != null) {
            if (calCursor.moveToFirst()) {
                result = new Calendar(calCursor.getLong(0), calCursor.getString(1));
            }

            calCursor.close();
        }

        return result;
    }

    @Override
    protected void putEventId(ContentValues values, long eventId) {
        values.put(CalendarContract.Events.HAS_EXTENDED_PROPERTIES, eventId);
    }

    @Override
    protected String buildWhereExpression(long eventId) {
        // For example, match 42 gives the selection hasExtendedProperties = 42.
        return CalendarContract.Events.HAS_EXTENDED_PROPERTIES + " = " + eventId;
    }
}
