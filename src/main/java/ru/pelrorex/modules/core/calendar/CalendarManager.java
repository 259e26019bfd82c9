/*
 * Adds, finds and removes events in the device calendar through the Android CalendarContract
 * content provider. Each stored event is tied to a CalendarEvent by a UID built from the event id
 * and the application config's default domain. Lookups and deletes share one selection: the start
 * time falls within [start, end), the UID matches, and the row is not flagged deleted, with
 * arguments supplied by buildSelectionArgs in that order. Adding an event lazily resolves and
 * caches the primary non-local calendar id, inserts the event, and can open it in a calendar app.
 * Provider failures are logged and reported as false rather than thrown, and MutableCalendarEvent
 * instances have their presence flag updated to match.
 */
package ru.pelrorex.modules.core.calendar;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;

import timber.log.Timber;

/**
 * Управление списком событий. Добавление\удаление
 */
public class CalendarManager {

    static final Uri EVENTS_URI = CalendarContract.Events.CONTENT_URI;

    private final Context ctx;
    private final ContentResolver contentResolver;
    private final ApplicationConfig config;
    /**
     * Cached target calendar for inserts, where -1 means not yet resolved. It stays -1, and is
     * looked up again on the next add, when no primary calendar is found.
     */
    private long calendarId = -1;

    /**
     * Column order matters here: getPrimaryCalendarId reads index 0 as the calendar id and index 2
     * as the primary flag.
     */
    private final String[] calendarProjection = new String[] {
            ((CalendarContract.Calendars._ID)),
            CalendarContract.Calendars.CALENDAR_TIME_ZONE,
            CalendarContract.Calendars.IS_PRIMARY,
    };

    /**
     * A lookup uses only the row count of the result, so these columns just keep the query narrow.
     */
    private final String[] searchEventsProjection = new String[] {
            CalendarContract.Events._ID,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DELETED,
    };

    @Inject
    CalendarManager(Context ctx, ApplicationConfig config) {
        this.ctx = ctx;
        this.config = config;
        this.contentResolver = ctx.getContentResolver();
    }

    /**
     * Проверить, присутствует ли данное событие {@code event} в локальном календаре
     * @param event событие
     * @return true если в календаре - false если нет
     */
    public boolean verifyEvent(CalendarEvent event) {
        // Unlike isInCalendar(CalendarEvent), this also writes the lookup result back into mutable
        // events, so a stale flag is corrected whether it was true or false.
        boolean found = isInCalendar(event.getCalendarEventId(),
                event.getCalendarEventTimeStart(),
                event.getCalendarEventTimeEnd());

        if (event instanceof MutableCalendarEvent) {
            ((MutableCalendarEvent)event).setInCalendar(found);
        }

        return found;
    }

    /**
     * Проверить, присутствует ли данное событие {@code event} в локальном календаре
     * @param event событие
     * @return true если в календаре - false если нет
     */
    public boolean isInCalendar(CalendarEvent event) {
        return isInCalendar(event.getCalendarEventId(),
                event.getCalendarEventTimeStart(),
                event.getCalendarEventTimeEnd());
    }

    /**
     * Проверить, присутствует ли данное событие в локальном календаре
     * @param id идентификатор события
     * @param timestampStart unixtime
     * @param timestampEnd unixtime
     * @return true если в календаре - false если нет
     */
    public boolean isInCalendar(long id, long timestampStart, long timestampEnd) {
        boolean found = false;

        final String[] filterArgs = buildSelectionArgs(id, timestampStart, timestampEnd);

        Cursor cursor = null;
        try {
            // The placeholders bind in order to start, end and UID. For example, id 42 with start
            // 1000 and end 2000 matches rows whose DTSTART is 1000 through 1999 and whose UID is
            // svm_42@ plus the default domain.
            cursor = contentResolver.query(EVENTS_URI, searchEventsProjection, "(" +
                            CalendarContract.Events.DTSTART + " >= ?) AND (" +
                            CalendarContract.Events.DTSTART + " < ?) AND (" +
                            CalendarContract.Events.UID_2445 + " = ?) AND (" +
                            CalendarContract.Events.DELETED + " != 1)"
                    , filterArgs, null);

            // A null cursor or any thrown error leaves found false, so provider failures read as
            // "not in calendar".
            if (cursor != null && cursor.getCount() > 0) {
                found = true;
            }

        } catch (Exception e) {
            Timber.e(e, "failed to read event from calendar");
        }

        // The cursor is closed outside the try, so it is released even after an exception from
        // getCount.
        if (cursor != null) {
            cursor.close();
        }

        return found;
    }

    /**
     * Добавить событие в календарь
     * @param activity активити из которой происходит добавление
     * @param event собитре
     * @param openCalendarOnFinish открыть календарь после добавления события
     * @return признак успешного сохранения
     */
    public boolean addEvent(Activity activity, CalendarEvent event, boolean openCalendarOnFinish) {
        Resources resources = ctx.getResources();

        // The id is resolved on the first add, so constructing the manager does no provider query.
        if (calendarId == -1) {
            calendarId = getPrimaryCalendarId();
        }

        final ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.HAS_ALARM, 1); // 0 for false, 1 for true
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        // Later lookups and deletes match on this UID, so it must come from the same buildUID that
        // buildSelectionArgs uses.
        values.put(CalendarContract.Events.UID_2445, buildUID(event));
        values.put(CalendarContract.Events.TITLE, event.getCalendarTitle(resources));
        values.put(CalendarContract.Events.DTEND, event.getCalendarEventTimeEnd());
        values.put(CalendarContract.Events.DTSTART, event.getCalendarEventTimeStart());
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.DESCRIPTION, event.getCalendarDescription(resources));

        Uri uri = null;
        try {
            uri = contentResolver.insert(EVENTS_URI, values);
        } catch (Exception e) {
            Timber.e(e, "failed to add event to calendar");
        }

        // success depends only on the insert returning a row URI; failing to open the calendar
        // afterwards does not change the result.
        boolean success = uri != null;
        if (success) {
            // The viewer intent opens the newly inserted row, and its begin and end extras carry
            // the event's own times.
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.getCalendarEventTimeStart());
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.getCalendarEventTimeEnd());
            try {
                if (openCalendarOnFinish) {
                    activity.startActivity(intent);
                }

                if (event instanceof MutableCalendarEvent) {
                    ((MutableCalendarEvent)event).setInCalendar(true);
                }
            } catch (ActivityNotFoundException e) {
                Timber.d("can not open calendar activity with intent %s", intent);
            }
        }

        return success;
    }

    /**
     * Удалить событие из календаря
     * @param event событие
     * @return true, если событие удалено
     */
    public boolean deleteEvent(CalendarEvent event) {
        boolean success = false;

        try {
            // This uses the same selection and argument order as isInCalendar, so a delete removes
            // the rows a lookup would report.
            int affected = contentResolver.delete(EVENTS_URI,
                    "(" + CalendarContract.Events.DTSTART + " >= ?) AND (" +
                            CalendarContract.Events.DTSTART + " < ?) AND (" +
                            CalendarContract.Events.UID_2445 + " = ?) AND (" +
                            CalendarContract.Events.DELETED + " != 1)"
                    , buildSelectionArgs(event));

            // The result is true if at least one row matched. A mutable event's flag is cleared
            // whenever the delete call returns, even when zero rows matched.
            success = affected > 0;

            if (event instanceof MutableCalendarEvent) {
                ((MutableCalendarEvent)event).setInCalendar(false);
            }
        } catch (Exception e) {
            Timber.e(e, "failed to remove event from calendar");
        }

        return success;
    }

    private long getPrimaryCalendarId() {
        long id = -1;
        Cursor cursor = null;

		// Calendars of the local account type are excluded, so only calendars of other account
		// types are candidates.
		final String selection = CalendarContract.Calendars.ACCOUNT_TYPE + " != ?";
		final String[] selectionArgs = {CalendarContract.ACCOUNT_TYPE_LOCAL};
        try {
            cursor = contentResolver.query(CalendarContract.Calendars.CONTENT_URI, calendarProjection, selection, selectionArgs, null);
        } catch (Exception e) {
            Timber.e(e,"failed to create primary calendar");
        }

        if (cursor != null) {
            // The first row flagged primary wins. If none is flagged, or the query failed, -1 is
            // returned.
            while (cursor.moveToNext()) {
                boolean isPrimary = cursor.getInt(2) > 0;

                if (isPrimary) {
                    id = cursor.getLong(0);
                    break;
                }
            }
            cursor.close();
        }

        return id;
    }

    private String[] buildSelectionArgs(CalendarEvent event) {
        return buildSelectionArgs(event.getCalendarEventId(),
                event.getCalendarEventTimeStart(), event.getCalendarEventTimeEnd());
    }

    private String[] buildSelectionArgs(long id, long timestampStart, long timestampEnd) {
        // The order must match the query placeholders: start, end, then UID.
        return new String[]{String.valueOf(timestampStart), String.valueOf(timestampEnd), buildUID(id)};
    }

    private String buildUID(CalendarEvent event) {
        return buildUID(event.getCalendarEventId());
    }

    private String buildUID(long id) {
        // Locale.US keeps the id digits ASCII whatever the device locale is, so UIDs that are
        // written and later searched still match after a locale change.
        return String.format(Locale.US, "svm_%1$d@%2$s", id, config.getDefaultDomain());
    }
}
