/*
 * Marks match events with a UID_2445 of the form "svm_<id>@<domainName>". putEventId writes that
 * UID, buildWhereExpression matches it exactly, and getEventIds selects by the prefix and parses
 * the id back out. The primary calendar is the first non-local calendar whose IS_PRIMARY flag is
 * set. A SecurityException from a query becomes a calendar PermissionDeniedException.
 */
package ru.pelrorex.domain.manager.impl;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;

import ru.pelrorex.common.PermissionDeniedException;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class CalendarManagerV17 extends CalendarManagerBase {
	
	/**
	 * Length of the UID prefix, 4, used to cut the prefix off when parsing ids.
	 */
	private static final int PREFIX_LENGTH = "svm_".length();
	private final String domainName;
	
	public CalendarManagerV17(ContentResolver contentResolver, Resources resources, String domainName) {
		super(contentResolver, resources);
		this.domainName = domainName;
	}
	
	@Override
	public long[] getEventIds(long startTime, long endTime) {
		StringBuilder b = new StringBuilder(48);
		// The resulting selection is the DTSTART range, AND UID_2445 like 'svm_%'.
		appendTimeCondition(b, startTime, endTime)
			.append(" AND ")
			.append(Events.UID_2445)
			.append(" like '")
			.append("svm_")
			.append("%'");
		
		String[] projection = {Events.UID_2445};
		String selection = b.toString();
		String[] selectionArgs = null;
		String sortOrder = null;

		long[] ids;
		Cursor cursor = null;
		try {
			cursor = contentResolver.query(EVENTS_URI, projection, selection, selectionArgs, sortOrder);
		} catch (SecurityException e) {
			throw new PermissionDeniedException(PermissionDeniedException.Permission.CALENDAR);
		}
		if (cursor != null) {
			ids = new long[cursor.getCount()];
			int i = 0;
			while (cursor.moveToNext()) {
				String uid = cursor.getString(0);
				// The id is the text between the prefix and the last '@'. For "svm_42@" plus the
				// domain, '@' sits at index 6, and substring(4, 6) gives "42".
				int pos = uid.lastIndexOf('@');
				ids[i] = Long.valueOf(uid.substring(PREFIX_LENGTH, pos));
				i++;
			}
			cursor.close();
		} else {
			ids = new long[] {};
		}

		return ids;
	}

	@Override
	protected CalendarManagerBase.Calendar getPrimaryCalendar() {
		CalendarManagerBase.Calendar result = null;
		Uri uri = Calendars.CONTENT_URI;
		String[] projection = {Calendars._ID, Calendars.CALENDAR_TIME_ZONE, Calendars.IS_PRIMARY};
		// Only local accounts are excluded in SQL. The primary test is done in the loop below from
		// the third projected column.
		String selection = Calendars.ACCOUNT_TYPE + " != ?";
		String[] selectionArgs = {CalendarContract.ACCOUNT_TYPE_LOCAL};
		String sortOrder = null;

		Cursor cursor = null;
		try {
			cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
		} catch (SecurityException e) {
			throw new PermissionDeniedException(PermissionDeniedException.Permission.CALENDAR);
		}
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Any IS_PRIMARY value above 0 counts as primary. The first such row wins, and
				// without one the result stays null.
				boolean primary = cursor.getInt(2) > 0;
				if (primary) {
					result = new CalendarManagerBase.Calendar(cursor.getLong(0), cursor.getString(1));
					break;
				}
			}
			
			cursor.close();
		}
		return result;
	}

	@Override
	protected void putEventId(ContentValues values, long id) {
		values.put(Events.UID_2445, buildUID(id));
	}

	@Override
	protected String buildWhereExpression(long id) {
		StringBuilder b = new StringBuilder(48);
		b.append(Events.UID_2445)
		 .append(" = '");
		// Produces UID_2445 = 'svm_<id>@<domainName>', built by the same helper as the stored UID
		// so that the two formats agree.
		buildAndAppendUID(b, id)
		 .append('\'');
		return b.toString();
	}
	
	private String buildUID(long id) {
		// The capacity is an estimate of prefix plus domain plus 10 digits. StringBuilder grows if
		// the id is longer.
		StringBuilder b = new StringBuilder("svm_".length() + domainName.length() + 10);
		buildAndAppendUID(b, id);
		return b.toString();
	}
	
	/**
	 * Shared by buildUID and buildWhereExpression so that stored and queried UIDs are built the
	 * same way.
	 */
	private StringBuilder buildAndAppendUID(StringBuilder b, long id) {
		b.append("svm_")
		 .append(id)
		 .append('@')
		 .append(domainName);
		return b;
	}
}
