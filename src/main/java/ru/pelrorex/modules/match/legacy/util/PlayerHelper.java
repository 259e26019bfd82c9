/*
 * Turns a birthday timestamp string into a localized age text, counting whole 365-day years
 * elapsed up to the current clock.
 */
package ru.pelrorex.modules.match.legacy.util;

import android.content.res.Resources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import ru.pelrorex.modules.match.R;

public class PlayerHelper {
    private static final long ONE_YEAR_IN_MILLIS = TimeUnit.DAYS.toMillis(365);

    /**
     * Returns null when the text does not parse as yyyy-MM-dd HH:mm:ss in the default time zone.
     * The age is passed both as the plural quantity and as the format argument.
     */
    public static String getAgeString(Resources res, String birthday) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = sdf.parse(birthday);
        } catch (ParseException e) {
            date = null;
        }
        if (date == null) {
            return null;
        }
        int age = getYearsPassed(date.getTime());
        return res.getQuantityString(R.plurals.ages, age, age);
    }

    /**
     * Truncates toward zero, so a birthday 3,660 days ago gives 10, and a future date gives zero
     * or a negative number.
     */
    public static int getYearsPassed(long birthday) {
        long now = System.currentTimeMillis();
        return (int) ((now - birthday) / ONE_YEAR_IN_MILLIS);
    }
}
