/*
 * Stores the match id directly in the events HAS_EXTENDED_PROPERTIES column, so writing, matching
 * and reading back all use that one numeric column. getEventIds returns the stored ids of events
 * whose start lies in the given range. getPrimaryCalendar takes the first non-local calendar whose
 * owner account equals its account name.
 */
package ru.pelrorex.domain.manager.impl;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;

public class CalendarManagerV14 extends CalendarManagerBase {

	public CalendarManagerV14(ContentResolver contentResolver, Resources resources) {
		super(contentResolver, resources);
	}
	
	@Override
	public long[] getEventIds(long startTime, long endTime) {
		// The column holding the match id is read back.
		String[] projection = {Events.HAS_EXTENDED_PROPERTIES};
		// Requiring "> 0" skips events with no match id stored, which hold 0 in this column.
		String selection = appendTimeCondition(
				new StringBuilder(Events.HAS_EXTENDED_PROPERTIES + " > 0 AND "), startTime, endTime).toString();
		String[] selectionArgs = null;
		String sortOrder = null;

		long[] ids;
		Cursor cursor = contentResolver.query(EVENTS_URI, projection, selection, selectionArgs, sortOrder);
		if (cursor != null) {
			// The array is sized from getCount and filled in cursor order. A null cursor yields an
			// empty array.
			ids = new long[cursor.getCount()];
			int i = 0;
			while (cursor.moveToNext()) {
				ids[i] = cursor.getLong(0);
				i++;
			}
			cursor.close();
		} else {
			ids = new long[] {};
		}

		return ids;
	}

	@Override
	protected Calendar getPrimaryCalendar() {
		Calendar result = null;
		Uri uri = Calendars.CONTENT_URI;
		String[] projection = {Calendars._ID, Calendars.CALENDAR_TIME_ZONE};
		// OWNER_ACCOUNT is compared with the ACCOUNT_NAME column rather than a value. Only the
		// account type is bound through "?".
		String selection = Calendars.ACCOUNT_TYPE + " != ? AND " + Calendars.OWNER_ACCOUNT + " = " + Calendars.ACCOUNT_NAME;
		String[] selectionArgs = {CalendarContract.ACCOUNT_TYPE_LOCAL};
		String sortOrder = null;
		
		Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
		if (cursor != null) {
			// Only the first matching row is used. With no match, null is returned.
			if (cursor.moveToFirst()) {
				result = new Calendar(cursor.getLong(0), cursor.getString(1));
			}
			cursor.close();
		}

		return result;
	}

	@Override
	protected void putEventId(ContentValues values, long id) {
		values.put(Events.HAS_EXTENDED_PROPERTIES, id);
	}

	@Override
	protected String buildWhereExpression(long id) {
		// The id is inlined as a numeric literal, matching the value putEventId stores.
		return Events.HAS_EXTENDED_PROPERTIES + " = " + id;
	}
}
