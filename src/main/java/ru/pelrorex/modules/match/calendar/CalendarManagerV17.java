/*
 * Calendar backend that encodes the match id in the event UID as svm_, then the id, then @ and the
 * domain name. Lookups and deletes match the full UID, and getEventIds parses ids back out of it.
 * The primary calendar is the first non-local one flagged IS_PRIMARY. Its APIs need API level 17.
 */
package ru.pelrorex.modules.match.calendar;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

import ru.pelrorex.modules.utils.exceptions.PermissionDeniedException;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class CalendarManagerV17 extends CalendarManagerBase {

    /**
     * Must equal the length of the prefix spelled out in buildAndAppendUID and in the LIKE
     * pattern, or parsed ids would be cut at the wrong place.
     */
    private static final int PREFIX_LENGTH = "svm_".length();

    private final String domainName;

    public CalendarManagerV17(ContentResolver contentResolver, Resources resources, String domainName) {
        super(contentResolver, resources);
        this.domainName = domainName;
    }

    @Override
    public long[] getEventIds(long timeFrom, long timeTo) {
        // 48 is only an initial capacity; the builder grows as needed.
        StringBuilder builder = new StringBuilder(48);

        builder = appendTimeCondition(builder, timeFrom, timeTo)
                .append(" AND ")
                .append(CalendarContract.Events.UID_2445)
                .append(" like 'svm_%'");

        String[] projection = {CalendarContract.Events.UID_2445};
        String selection = builder.toString();

        final Cursor cursor;
        try {
            // A SecurityException from the query becomes PermissionDeniedException, as in
            // existsEvent.
            cursor = contentResolver.query(EVENTS_URI, projection, selection, null, null);
        } catch (SecurityException e) {
            throw new PermissionDeniedException(PermissionDeniedException.Permission.CALENDAR);
        }
        long[] ids;

        if (cursor != null) {
            ids = new long[cursor.getCount()];
            int row = 0;

            while (cursor.moveToNext()) {
                // Takes the text between the prefix and the last @. For example, svm_42@ followed
                // by the domain yields substring(4, 6), which is 42. This relies on UIDs having
                // the form that buildAndAppendUID writes.
                String uid = cursor.getString(0);
                int index = uid.lastIndexOf('@');
                ids[row++] = Long.valueOf(uid.substring(PREFIX_LENGTH, index));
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
                CalendarContract.Calendars.CALENDAR_TIME_ZONE,
                CalendarContract.Calendars.IS_PRIMARY
        };

        String selection = CalendarContract.Calendars.ACCOUNT_TYPE + " != ?";
        Cursor calCursor = null;

        try {
            calCursor = contentResolver.query(
                    uri,
                    projection,
                    selection,
                    new String[]{CalendarContract.ACCOUNT_TYPE_LOCAL},
                    null
            );
        } catch (SecurityException e) {
            throw new PermissionDeniedException(PermissionDeniedException.Permission.CALENDAR);
        }

        if (calCursor != null) {
            while (calCursor.moveToNext()) {
                // Scans rows in provider order and stops at the first calendar whose IS_PRIMARY
                // value is positive; if none is flagged, the result stays null.
                boolean isPrimary = calCursor.getInt(2) > 0;

                if (isPrimary) {
                    result = new Calendar(calCursor.getLong(0), calCursor.getString(1));
                    break;
                }
            }

            calCursor.close();
        }

        return result;
    }

    @Override
    protected void putEventId(ContentValues values, long eventId) {
        values.put(CalendarContract.Events.UID_2445, buildUID(eventId));
    }

    @Override
    protected String buildWhereExpression(long eventId) {
        // For example, match 42 yields uid2445 = 'svm_42@' with the domain name appended, and then
        // a closing quote.
        StringBuilder builder = new StringBuilder(48);
        builder.append(CalendarContract.Events.UID_2445)
                .append(" = '");
        buildAndAppendUID(builder, eventId).append('\'');
        return builder.toString();
    }

    private String buildUID(long eventId) {
        final String prefix = "svm_";
        // The capacity allows ten digits for the id; longer ids just make the builder grow.
        StringBuilder builder = new StringBuilder(
                prefix.length() + domainName.length() + 10);
        buildAndAppendUID(builder, eventId);
        return builder.toString();
    }

    /**
     * Both the insert and the selection use this one builder, so the stored UID and the text
     * matched later stay identical.
     */
    private StringBuilder buildAndAppendUID(StringBuilder builder, long eventId) {
        builder
                .append("svm_")
                .append(eventId)
                .append('@')
                .append(domainName);
        return builder;
    }
}
