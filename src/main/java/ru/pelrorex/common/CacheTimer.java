/*
 * Decides whether a cached data set has expired by keeping a first-seen timestamp in preferences,
 * under a key built from the cache kind and an optional sport category.
 */
package ru.pelrorex.common;

import android.content.Context;

import java.util.Calendar;

import net.beshkenadze.android.utils.MyPreference;

public class CacheTimer {
    public static enum For {
        CATEGORIES("saved_time_categories"),
        POPULAR_TOURNAMENTS("saved_time_popular_tournaments_"),
        ALL_TOURNAMENTS("saved_time_all_tournaments_");

        private String prefsKey;

        For(String prefsKey) {
            this.prefsKey = prefsKey;
        }
    }

    public static boolean weekPassed(Context context, For cacheCategory) {
        // One week in milliseconds is 604800000, which still fits in an int before it is widened
        // to long.
        return timePassedBySportCategory(context, cacheCategory, null, 7 * 24 * 3600000);
    }

    public static boolean weekPassedBySportCategory(Context context, For cacheCategory, int sportCategory) {
        return timePassedBySportCategory(context, cacheCategory, sportCategory, 7 * 24 * 3600000);
    }

    private static boolean timePassedBySportCategory(Context context, For cacheCategory, Integer sportCategory, long period) {
        boolean result = true;

        MyPreference prefs = new MyPreference(context);

        // A null category adds nothing, so CATEGORIES uses its prefix alone, while
        // POPULAR_TOURNAMENTS with category 5 uses saved_time_popular_tournaments_5.
        String key = cacheCategory.prefsKey.concat(sportCategory == null ? "" : String.valueOf(sportCategory));
        long savedTime = prefs.getLong(key, -1);
        long currentTime = Calendar.getInstance().getTimeInMillis();

        // On the first call for a key, this stores the current time and returns true.
        if (savedTime == -1) {
            prefs.edit().putLong(key, currentTime).commit();
        } else if (currentTime <= (savedTime + period)) {
            result = false;
        }

        return result;
    }

}
