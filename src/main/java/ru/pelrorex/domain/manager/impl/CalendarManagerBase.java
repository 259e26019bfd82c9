/*
 * Creates, checks and deletes calendar events for matches through the ContentResolver, while
 * subclasses choose the events column that carries the match id and how the primary calendar is
 * found. createEventUri looks up the primary calendar and hands it to createEvent, which builds
 * the row and lets putEventId write the match id. existsEvent and removeEvent both select rows
 * through the subclass's buildWhereExpression, so that expression must match what putEventId
 * stored. getRemoved calls existsEvent once per id.
 */
package ru.pelrorex.domain.manager.impl;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract.Events;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import ru.pelrorex.common.PermissionDeniedException;
import ru.pelrorex.domain.manager.CalendarManager;
import ru.pelrorex.ui.util.MatchHelper;

public abstract class CalendarManagerBase implements CalendarManager {

	public static class Calendar {

		public final long id;
		public final String timeZone;

		public Calendar(long id, String timeZone) {
			this.id = id;
			this.timeZone = timeZone;
		}
	}

	protected final ContentResolver contentResolver;
	private final Resources resources;
	
	public CalendarManagerBase(ContentResolver contentResolver, Resources resources) {
		this.contentResolver = contentResolver;
		this.resources = resources;
	}

	@Override
	public Uri createEventUri(Match match) throws CalendarNotFoundException {
		// A null calendar becomes the checked CalendarNotFoundException, so callers must handle
		// the missing-calendar case.
		Calendar calendar = getPrimaryCalendar();
		if (calendar == null) {
			throw new CalendarNotFoundException();
		}
		return createEvent(calendar, match);
	}
	
	@Override
	public boolean existsEvent(long id) {
		String[] projection = {Events._ID};
		// Rows flagged as deleted but not yet purged count as missing here.
		String selection = buildDeletedEventCheck(id);
		String[] selectionArgs = null;
		String sortOrder = null;

		boolean exists = false;
		Cursor cursor = null;
		try {
			cursor = contentResolver.query(EVENTS_URI, projection, selection, selectionArgs, sortOrder);
		} catch (SecurityException e) {
			throw new PermissionDeniedException(PermissionDeniedException.Permission.CALENDAR);
		}
		// A null cursor is reported as "no such event".
		if (cursor != null) {
			exists = cursor.getCount() > 0;
			cursor.close();
		}
		return exists;
	}
	
	/**
	 * Условие отбора события с указанным id, исключающее события, помеченные как удалённые.
	 */
	private String buildDeletedEventCheck(long id) {
		// The subclass expression is wrapped in parentheses so that any OR inside it cannot bind
		// to the DELETED test. For example, V14 with id 42 gives "(HAS_EXTENDED_PROPERTIES = 42)
		// AND (DELETED != 1)".
		return new StringBuilder(buildWhereExpression(id))
				.insert(0, "(")
				.append(") AND (")
				.append(Events.DELETED)
				.append(" != 1)")
				.toString();
	}
	
	@Override
	public List<Long> getRemoved(List<Long> ids) {
		List<Long> result = new ArrayList<Long>();
		
		// Issues one query per id and keeps input order. Duplicate ids that are missing show up
		// twice in the result.
		int n = ids.size();
		for (int i = 0; i < n; i++) {
			if (!existsEvent(ids.get(i))) {
				result.add(ids.get(i));
			}
		}
		
		return result;
	}

	@Override
	public boolean removeEvent(long id) {
		// Unlike existsEvent, this selection has no DELETED filter. The result is true when at
		// least one row was removed.
		String where = buildWhereExpression(id);
		String[] whereArgs = null;
		return contentResolver.delete(EVENTS_URI, where, whereArgs) > 0;
	}
	
	/**
	 * Builds a half-open range on DTSTART with the bounds inlined as literals. With 1000 and 2000,
	 * a start of 1000 is kept and a start of 2000 is not.
	 */
	protected StringBuilder appendTimeCondition(StringBuilder b, long startTime, long endTime) {
		b.append(Events.DTSTART)
		 .append(">=")
		 .append(startTime)
		 .append(" AND ")
		 .append(Events.DTSTART)
		 .append("<")
		 .append(endTime);
		 
		return b;
	}
	
	/**
	 * @param id идентификатор события
	 * @return выражение условия для отбора события с указанным id 
	 */
	protected abstract String buildWhereExpression(long id);
	
	protected abstract void putEventId(ContentValues values, long id);
	
	/**
	 * Returns null when no suitable calendar exists, which createEventUri turns into an exception.
	 */
	protected abstract Calendar getPrimaryCalendar();
	
	private Uri createEvent(Calendar calendar, Match match) {
		String title = MatchHelper.getTeamNames(resources, match.getHomeTeam(), match.getGuestTeam());
		// The end time is the match time plus this category duration, in the same units as
		// getTime.
		long duration = MatchHelper.getMatchDurationByCategory(match.getCategoryId());
		
		ContentValues values = new ContentValues();
		values.put(Events.CALENDAR_ID, calendar.id);
		// The event time zone is the device default, not the zone stored in Calendar.timeZone.
		values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
		values.put(Events.TITLE, title);
		values.put(Events.DTSTART, match.getTime());
		values.put(Events.DTEND, match.getTime() + duration);
		values.put(Events.HAS_ALARM, 1);
		// Must run before the insert so that the row carries the id that buildWhereExpression and
		// getEventIds later look for.
		putEventId(values, match.getId());
		return contentResolver.insert(EVENTS_URI, values);
	}
}
