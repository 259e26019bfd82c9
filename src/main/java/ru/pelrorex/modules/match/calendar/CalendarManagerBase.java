/*
 * Implements the calendar work shared by the platform variants on top of the calendar content
 * provider. Subclasses supply three hooks: how the primary calendar is found, which column carries
 * the match id on insert, and the SQL selection that finds an event by that id. On those hooks
 * rest the insert of an event titled with the team names, the existence check that ignores rows
 * flagged deleted, the bulk removed-check and the delete.
 */
package ru.pelrorex.modules.match.calendar;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import ru.pelrorex.modules.match.util.MatchHelper;
import ru.pelrorex.modules.utils.exceptions.PermissionDeniedException;

public abstract class CalendarManagerBase implements CalendarManager {

    protected final ContentResolver contentResolver;

    private final Resources resources;

    public CalendarManagerBase(ContentResolver contentResolver, Resources resources) {
        this.contentResolver = contentResolver;
        this.resources = resources;
    }

    /**
     * Returns a selection matching events tagged with this match id. removeEvent uses it as is,
     * while existsEvent wraps it with a deleted-row filter.
     */
    protected abstract String buildWhereExpression(long eventId);

    protected abstract Calendar getPrimaryCalendar();

    protected abstract void putEventId(ContentValues values, long eventId);

    @Override
    public Uri createEventUri(Match match) throws CalendarNotFoundException {
        Calendar calendar = getPrimaryCalendar();

        if (calendar == null) {
            throw new CalendarNotFoundException();
        }

        return createEvent(calendar, match);
    }

    @Override
    public boolean existsEvent(long eventId) {
        String[] projection = {BaseColumns._ID};
        String selection = buildDeletedEventCheck(eventId);

        Cursor cursor;
        try {
            cursor = contentResolver.query(EVENTS_URI, projection, selection, null, null);
        } catch (SecurityException e) {
            throw new PermissionDeniedException(PermissionDeniedException.Permission.CALENDAR);
        }

        boolean result = false;

        if (cursor != null) {
            result = cursor.getCount() > 0;
            cursor.close();
        }

        return result;
    }

    // Исключить удалённые события
    private String buildDeletedEventCheck(long eventId) {
        // Parentheses keep any OR in the subclass expression from binding across the added clause.
        // For example, A becomes (A) AND (deleted != 1), so rows flagged deleted count as absent.
        return new StringBuilder(buildWhereExpression(eventId))
                .insert(0, '(')
                .append(") AND (")
                .append(CalendarContract.Events.DELETED)
                .append(" != 1)")
                .toString();
    }

    @Override
    public List<Long> getRemoved(List<Long> eventIds) {
        List<Long> result = new ArrayList<>();
        int n = eventIds.size();

        for (int i = 0; i < n; i++) {
            if (!existsEvent(eventIds.get(i))) {
                result.add(eventIds.get(i));
            }
        }

        return result;
    }

    @Override
    public boolean removeEvent(long eventId) {
        String where = buildWhereExpression(eventId);
        int numDeleted = contentResolver.delete(EVENTS_URI, where, null);
        return numDeleted > 0;
    }

    /**
     * Adds a half-open range on the event start. For example, from 1000 to 2000 yields
     * dtstart>=1000 AND dtstart<2000, so an event starting at 2000 is excluded.
     */
    protected StringBuilder appendTimeCondition(StringBuilder builder, long timeFrom, long timeTo) {
        return builder.append(CalendarContract.Events.DTSTART)
                .append(">=")
                .append(timeFrom)
                .append(" AND ")
                .append(CalendarContract.Events.DTSTART)
                .append("<")
                .append(timeTo);
    }

    private Uri createEvent(Calendar calendar, Match match) {
        String title = MatchHelper.getTeamNames(resources,
                match.getHomeTeam(), match.getGuestTeam());
        // The end is the match time plus this category-based duration. The event time zone is the
        // device default rather than the calendar's own timeZone.
        long duration = MatchHelper.getMatchDurationByCategory(match.getCategoryId());

        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendar.id);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DTSTART, match.getTime());
        values.put(CalendarContract.Events.DTEND, match.getTime() + duration);
        values.put(CalendarContract.Events.HAS_ALARM, 1);

        // The subclass tags the row with the match id, which later lookups and deletes match
        // against.
        putEventId(values, match.getId());

        return contentResolver.insert(EVENTS_URI, values);
    }

    /**
     * Holds a calendar row's id and its time zone; createEvent uses only the id.
     */
    public static class Calendar {

        public final long id;
        public final String timeZone;

        public Calendar(long id, String timeZone) {
            this.id = id;
            this.timeZone = timeZone;
        }
    }
}
