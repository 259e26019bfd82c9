/*
 * Date and time helpers for feed timestamps and calendars: relative "ago" strings, same-day tests,
 * calendar construction and arithmetic, age-style year differences, and locale-aware formatting.
 * The add methods return clones, so the caller's calendar is not changed. Relative checks compare
 * against the device clock in the default time zone at the moment of the call.
 */
package ru.pelrorex.ui.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.pelrorex.R;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

public class DateTimeUtils {

	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

	/**
	 * Takes seconds, not milliseconds. A time under 5 hours old gives the feed_time_min_ago
	 * string, rounded minutes or rounded hours. Otherwise it gives today or yesterday with HH:mm,
	 * or else day, month and time. Example: 90 minutes ago is 5,400,000 ms, past the one-hour
	 * limit, and 1.5 rounds to 2 hours. A future time has negative elapsed time and takes the
	 * first branch.
	 */
	public static String createRelativeDateTime(Context c, long timeSecs) {
		String dateTime;
		long timeMillis = timeSecs * 1000;

		// Checked before today and yesterday, so an item from this morning that is under 5 hours
		// old shows hours, not the today label.
		if (isWithinPeriod(timeMillis, 5 * 60 * 60 * 1000)) { // within 5 hours
			long millisPassed = new Date().getTime() - timeMillis;
			if (millisPassed < 60 * 1000) {
				dateTime = c.getString(R.string.feed_time_min_ago);
			} else if (millisPassed < 60 * 60 * 1000) {
				int minutes = Math.round(millisPassed / (1000f * 60));
				dateTime = minutes + " " + c.getResources().getQuantityString(R.plurals.ago, minutes, minutes);
			} else {
				int hours = Math.round(millisPassed / (1000f * 60 * 60));
				dateTime = hours + " " + c.getResources().getQuantityString(R.plurals.hours_ago, hours, hours);
			}
		} else if (isToday(timeMillis)) {
			DateFormat df = new SimpleDateFormat("HH:mm");
			dateTime = c.getString(R.string.today) + ", " + df.format(new Date(timeMillis));
		} else if (isYesterday(timeMillis)) {
			DateFormat df = new SimpleDateFormat("HH:mm");
			dateTime = c.getString(R.string.yesterday) + ", " + df.format(new Date(timeMillis));
		} else {
			DateFormat df = new SimpleDateFormat("d MMMM, HH:mm");
			dateTime = df.format(new Date(timeMillis));
		}
		return dateTime;
	}

	/**
	 * True for any time no older than period, including future times.
	 */
	public static boolean isWithinPeriod(long time, long period) {
		return time >= (new Date().getTime() - period);
	}

	public static boolean isToday(long time) {
		Calendar input = getCalendar(time);
		Calendar today = Calendar.getInstance();
		return isSameDay(input, today);
	}

	/**
	 * Calendar.add rolls over month and year boundaries, so 31 Dec matches when today is 1 Jan.
	 */
	public static boolean isYesterday(long time) {
		Calendar input = getCalendar(time);
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		return isSameDay(input, yesterday);
	}

	public static boolean isSameDay(Calendar c1, Calendar c2) {
		return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
				c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
				c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
	}

	private static Calendar getCalendar(long time) {
		Calendar input = Calendar.getInstance();
		input.setTimeInMillis(time);
		return input;
	}

	/**
	 * monthOfYear is zero-based like Calendar.MONTH. The time of day stays at the current time.
	 */
	public static Calendar newCalendar(int year, int monthOfYear, int dayOfMonth) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, monthOfYear);
		c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		return c;
	}

	public static int getYear(Calendar c) {
		return c.get(Calendar.YEAR);
	}

	public static int getMonth(Calendar c) {
		return c.get(Calendar.MONTH);
	}

	public static int getDay(Calendar c) {
		return c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Clears both HOUR_OF_DAY and HOUR, so neither field carries the original hour.
	 */
	public static Calendar startOfDay(long timeMillis, TimeZone tz) {
		Calendar c = Calendar.getInstance(tz);
		c.setTimeInMillis(timeMillis);
		c.clear(Calendar.HOUR_OF_DAY);
		c.clear(Calendar.HOUR);
		c.clear(Calendar.MINUTE);
		c.clear(Calendar.SECOND);
		c.clear(Calendar.MILLISECOND);
		return c;
	}

	public static Calendar startOfCurrentDay() {
		return startOfCurrentDay(TimeZone.getDefault());
	}

	public static Calendar startOfCurrentDay(TimeZone tz) {
		Calendar c = Calendar.getInstance(tz);
		c.clear(Calendar.HOUR_OF_DAY);
		c.clear(Calendar.HOUR);
		c.clear(Calendar.MINUTE);
		c.clear(Calendar.SECOND);
		c.clear(Calendar.MILLISECOND);
		return c;
	}

	/**
	 * Calendar.MONTH is zero-based, so March (2) returns 3.
	 */
	public static int currentMonth() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.MONTH) + 1;
	}

	public static Calendar addDays(Calendar c, int amount) {
		Calendar updated = (Calendar) c.clone();
		updated.add(Calendar.DATE, amount);
		return updated;
	}

	public static Calendar addMonths(Calendar c, int amount) {
		Calendar updated = (Calendar) c.clone();
		updated.add(Calendar.MONTH, amount);
		return updated;
	}

	public static Calendar addYears(Calendar c, int amount) {
		Calendar updated = (Calendar) c.clone();
		updated.add(Calendar.YEAR, amount);
		return updated;
	}

	/**
	 * Compares day-of-year only: 10 Feb (41) minus 1 Feb (32) gives 9, and the years are not
	 * considered.
	 */
	public static int differenceInDays(Calendar c1, Calendar c2) {
		return c1.get(Calendar.DAY_OF_YEAR) - c2.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Counts whole years completed. 15 Jun 2000 to 14 Jun 2010 gives 10 at first, then the earlier
	 * day in the same month drops it to 9.
	 */
	public static int getYearsPassed(Date start, Date end) {
		Calendar startCal = getCalendar(start);
		Calendar endCal = getCalendar(end);

		int diff = endCal.get(YEAR) - startCal.get(YEAR);
		if (startCal.get(MONTH) > endCal.get(MONTH) ||
				startCal.get(MONTH) == endCal.get(MONTH) && startCal.get(DAY_OF_MONTH) > endCal.get(DAY_OF_MONTH))
			diff--;

		return diff;
	}

	public static Calendar getCalendar(Date date) {
		// Locale.US sets only the calendar rules; the default time zone is still used.
		Calendar cal = Calendar.getInstance(Locale.US);
		cal.setTime(date);
		return cal;
	}

	public static String formatMatchDateAndTime(Context context, long startTime) {
		String date = DateUtils.formatDateTime(context, startTime, DateUtils.FORMAT_SHOW_DATE);
		String time = DateUtils.formatDateTime(context, startTime, DateUtils.FORMAT_SHOW_TIME);
		return date + ", " + time;
	}

	/**
	 * DateFormat.format accepts the boxed long as epoch milliseconds and formats it in the default
	 * time zone.
	 */
	public static String formatTime(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
		return sdf.format(time);
	}

	public static String simpleFormat(Context context, long time) {
		// Numeric date plus time in the format of the device's locale.
		int flags = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE;
		return DateUtils.formatDateTime(context, time, flags);
	}
}
