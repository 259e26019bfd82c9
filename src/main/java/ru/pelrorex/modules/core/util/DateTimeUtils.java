/*
 * Turns timestamps into display strings for the UI and offers Calendar helpers for building,
 * shifting and comparing dates. createRelativeDateTime is the main path. It converts seconds to
 * milliseconds, then uses "minutes/hours ago" wording for roughly the last five hours, or falls
 * back to today/yesterday/date labels via isToday, isYesterday and isSameYear. Those checks all
 * compare against the current time in the default time zone. Numeric patterns pin Locale.US, while
 * the month-name patterns use the default locale so the names are localized. The only shared state
 * is the static day.month.year parser used by getCalendar(String).
 */
package ru.pelrorex.modules.core.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.utils.AndroidUtils;

import timber.log.Timber;

public class DateTimeUtils {

    /**
     * Fixed to Locale.US so parsing does not follow the device locale.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

    /**
     * Same as the three-argument form with relative wording enabled; time is in Unix seconds.
     */
    public static String createRelativeDateTime(Context context, long time) {
        return createRelativeDateTime(context, time, true);
    }

    /**
     * time is in Unix seconds; zero means no value and yields an empty string.
     */
    public static String createRelativeDateTime(Context context, long time, boolean isRelativeEnabled) {
        if (time == 0) {
            return "";
        }
        long timeInMillis = time * 1000;
        // The window check also passes for future timestamps, whose negative delta then lands in
        // the under-a-minute branch.
        if (DateTimeUtils.isWithinPeriod(timeInMillis, DateUtils.HOUR_IN_MILLIS * 5) && isRelativeEnabled) {
            long currentTime = new Date().getTime();
            long delta = currentTime - timeInMillis;
            if (delta < DateUtils.MINUTE_IN_MILLIS) {
                return context.getString(R.string.time_less_than_min_ago);
            } else if (delta < DateUtils.HOUR_IN_MILLIS) {
                // Rounded to the nearest minute: a delta of 150000 ms is 2.5 and becomes 3, and a
                // delta just under an hour can round up to 60.
                int minutes = Math.round(delta / 60000f);
                return minutes + " " + context.getResources().getQuantityString(R.plurals.mins_ago, minutes, minutes);
            } else {
                // Rounded to the nearest hour, so 5400000 ms (1.5 h) shows as 2; deltas up to
                // about five hours reach here.
                int hours = Math.round(delta / 3600000f);
                return hours + " " + context.getResources().getQuantityString(R.plurals.hours_ago, hours, hours);
            }
        } else {
            // Reached when the time is older than five hours or relative text is off. Today and
            // yesterday get a label plus HH:mm; other days get the month name, with the year only
            // when it differs from the current one.
            if (isToday(timeInMillis)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                return context.getString(R.string.time_today) + ", " + simpleDateFormat.format(new Date(timeInMillis));
            } else if (isYesterday(timeInMillis)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                return context.getString(R.string.time_yesterday) + ", " + simpleDateFormat.format(new Date(timeInMillis));
            } else {
                if (!isSameYear(timeInMillis)) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMMM yyyy, HH:mm", Locale.getDefault());
                    return simpleDateFormat.format(new Date(timeInMillis));
                } else {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMMM, HH:mm", Locale.getDefault());
                    return simpleDateFormat.format(new Date(timeInMillis));
                }
            }
        }
    }

    private static boolean isSameYear(long inputTimeStamp) {
        Calendar calendar = Calendar.getInstance();

        return calendar.get(Calendar.YEAR) == getCalendar(inputTimeStamp).get(Calendar.YEAR);
    }

    /**
     * True when the moment is no earlier than now minus the given span, which includes every
     * future moment.
     */
    private static boolean isWithinPeriod(long timeInMillis, long millis) {
        return timeInMillis >= new Date().getTime() - millis;
    }

    public static boolean isToday(long timeInMillis) {
        Calendar today = Calendar.getInstance();
        Calendar possibleDay = getCalendar(timeInMillis);
        return isSameDay(possibleDay, today);
    }

    /**
     * Steps a current-time calendar back one day, so month and year boundaries are handled by
     * Calendar.
     */
    private static boolean isYesterday(long timeInMillis) {
        Calendar possibleDay = getCalendar(timeInMillis);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        return isSameDay(possibleDay, yesterday);
    }

    /**
     * Compares field values as each calendar reports them in its own time zone, so both need the
     * same zone for this to mean the same day.
     */
    public static boolean isSameDay(Calendar date1, Calendar date2) {
        return date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR) &&
                date1.get(Calendar.MONTH) == date2.get(Calendar.MONTH) &&
                date1.get(Calendar.DAY_OF_MONTH) == date2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Strictly earlier than now; a value equal to the current millisecond counts as not passed.
     */
    public static boolean isPassed(long timeInMillis) {
        long currentTime = new Date().getTime();
        return timeInMillis < currentTime;
    }

    private static Calendar getCalendar(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }

    /**
     * month is the zero-based Calendar constant; hour, minute and second keep the current time of
     * day.
     */
    public static Calendar newCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        return calendar;
    }

    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH);
    }

    public static int getDay(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static Calendar startOfCurrentDay() {
        return startOfCurrentDay(TimeZone.getDefault());
    }

    /**
     * Keeps today's date in the given zone and clears every time field, so those fields resolve to
     * midnight when next read.
     */
    public static Calendar startOfCurrentDay(TimeZone timeZone) {
        Calendar now = Calendar.getInstance(timeZone);
        now.clear(Calendar.HOUR_OF_DAY);
        now.clear(Calendar.HOUR);
        // AM_PM must be cleared too, otherwise afternoon times resolve to 12:00
        now.clear(Calendar.AM_PM);
        now.clear(Calendar.MINUTE);
        now.clear(Calendar.SECOND);
        now.clear(Calendar.MILLISECOND);
        return now;
    }

    /**
     * Works on a clone and leaves the argument unchanged; add carries into month and year, e.g. 30
     * January plus 3 days gives 2 February.
     */
    public static Calendar addDays(final Calendar calendar, final int daysToAdd) {
        Calendar result = (Calendar) calendar.clone();
        result.add(Calendar.DAY_OF_MONTH, daysToAdd);
        return result;
    }

    /**
     * Clones, then adds; Calendar clamps the day when the target month is shorter, so 31 January
     * plus one month gives the last day of February.
     */
    public static Calendar addMonths(final Calendar calendar, final int monthsToAdd) {
        Calendar result = (Calendar) calendar.clone();
        result.add(Calendar.MONTH, monthsToAdd);
        return result;
    }

    /**
     * Subtracts day-of-year numbers only: 1 March (day 60 in a non-leap year) minus 1 February
     * (day 32) gives 28; the YEAR field is not read.
     */
    public static int differenceInDays(final Calendar calendarHigher, final Calendar calendarLower) {
        return calendarHigher.get(Calendar.DAY_OF_YEAR) - calendarLower.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Like isSameDay, but matches year plus day of year instead of year, month and day of month.
     */
    public static boolean checkIfTheSameDay(@NonNull Calendar calendar1, @NonNull Calendar calendar2) {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Counts whole years: it takes the year difference, then subtracts one if the newer date's
     * month and day fall before the older date's. Example: 15 June of year Y to 14 June of Y+20
     * gives 20, and since 15 > 14 it drops to 19.
     */
    public static int getYearsPassed(final Date olderDate, final Date newerDate) {
        Calendar olderDateCal = getCalendar(olderDate);
        Calendar newerDateCal = getCalendar(newerDate);

        int difference = newerDateCal.get(Calendar.YEAR) - olderDateCal.get(Calendar.YEAR);

        if (olderDateCal.get(Calendar.MONTH) > newerDateCal.get(Calendar.MONTH)
                || olderDateCal.get(Calendar.MONTH) == newerDateCal.get(Calendar.MONTH) &&
                olderDateCal.get(Calendar.DAY_OF_MONTH) > newerDateCal.get(Calendar.DAY_OF_MONTH)) {
            difference--;
        }
        return difference;
    }

    /**
     * Uses the shared parser; on failure the error is logged and the calendar is returned still
     * holding the current time.
     */
    public static Calendar getCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(DATE_FORMAT.parse(date));
        } catch (ParseException e) {
            Timber.e(e, "Can not parse date %s", date);
        }
        return calendar;
    }

    /**
     * Default time zone with Locale.US week rules; callers read only YEAR, MONTH and DAY_OF_MONTH
     * from it.
     */
    private static Calendar getCalendar(Date date) {
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }

    /**
     * time is in milliseconds here; the system-formatted date and time are joined with a comma.
     */
    public static String formatMatchDateAndTime(Context context, long time) {
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE) +
                ", " + DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * DateFormat.format(Object) accepts the long as a millisecond Number, so no Date wrapper is
     * needed.
     */
    public static String formatTime(long date) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
        return timeFormat.format(date);
    }

    public static String formatDate(long date) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("dd.MM", Locale.US);
        return timeFormat.format(date);
    }

    /**
     * template is any SimpleDateFormat pattern; an invalid pattern makes the constructor throw
     * IllegalArgumentException.
     */
    public static String formatByTemplate(String template, long date) {
        SimpleDateFormat timeFormat = new SimpleDateFormat(template, Locale.US);
        return timeFormat.format(date);
    }

    /**
     * The default locale gives localized month names, unlike the Locale.US numeric formatters
     * above.
     */
    public static String formatDateWithYear(long date) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
        return timeFormat.format(date);
    }

    public static String formatDateAndTime(long date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy, HH:mm", Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String simpleFormat(Context context, long date) {
        return DateUtils.formatDateTime(context, date,
                DateUtils.FORMAT_NUMERIC_DATE |
                DateUtils.FORMAT_SHOW_TIME |
                DateUtils.FORMAT_SHOW_DATE);
    }

    public static String format(Context context, long date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, AndroidUtils.getLocale(context));
        return dateFormat.format(new Date(date));
    }

    /**
     * Today shows only the time, in the system's 12/24-hour style; any other day gets day, month
     * name and time, without a year.
     */
    public static String formatChatMessageTime(Context context, long timeMillis) {
        if (isToday(timeMillis)) {
            return DateUtils.formatDateTime(context, timeMillis, DateUtils.FORMAT_SHOW_TIME);
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMMM, HH:mm", Locale.getDefault());
            return simpleDateFormat.format(new Date(timeMillis));
        }
    }

    /**
     * The year is added only when the moment falls outside the current year.
     */
    public static String formatMatchSnippetDateAndTime(long millis) {
        String dateFormat = isSameYear(millis) ? "d MMMM, HH:mm" : "d MMMM yyyy, HH:mm";

        return new SimpleDateFormat(dateFormat, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatCalendarAutoBiathlonDateAndTime(long date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy / HH:mm", Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Seconds are dropped, and with a day or more only the plural day count is returned. Example:
     * 5400000 ms gives 5400 s, 90 min, 1 h and 0 days, so "01:30"; 90061000 ms gives 25 h, which
     * is 1 day.
     */
    public static String formatMillisToTimerString(Resources resources, long millis) {
        int totalSeconds = Long.valueOf(millis / 1000).intValue();
        int totalMinutes = totalSeconds / 60;
        int totalHours = totalMinutes / 60;
        int totalDays = totalHours / 24;
        int remainingHours = totalHours - totalDays * 24;
        int remainingMinutes = totalMinutes - totalHours * 60;
        if (totalDays > 0) {
            return resources.getQuantityString(R.plurals.days, totalDays, totalDays);
        } else {
            return String.format(Locale.US, "%02d:%02d", remainingHours, remainingMinutes);
        }
    }

}
