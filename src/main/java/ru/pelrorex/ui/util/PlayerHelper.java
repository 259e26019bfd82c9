/*
 * Turns a birth timestamp string into a localized "N years old" plural, using a whole-year count
 * against the current clock.
 */
package ru.pelrorex.ui.util;

import android.content.res.Resources;
import android.support.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import ru.pelrorex.R;

public class PlayerHelper {

    private static final long ONE_YEAR_IN_MILLIS = TimeUnit.DAYS.toMillis(365);

    @Nullable
    public static String getAgeString(Resources res, String born) {

        // A fresh formatter is made per call because SimpleDateFormat holds mutable parse state;
        // it uses the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date d;
        try {
            d = simpleDateFormat.parse(born);
        } catch (ParseException e) {
            // Unparseable input makes getAgeString return null instead of throwing.
            d = null;
        }

        if (d == null) {
            return null;
        }
        int age = getYearsPassed(d.getTime());
        return res.getQuantityString(R.plurals.years_old, age, age);
    }

    public static int getYearsPassed(long time) {

        long currentTime = System.currentTimeMillis();
        // Years are fixed 365-day spans and the quotient truncates, e.g. 3652 days elapsed gives
        // 10; a time in the future gives zero or a negative count.
        return (int) ((currentTime - time) / ONE_YEAR_IN_MILLIS);
    }
}
