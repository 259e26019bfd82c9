/*
 * Owns the app's "sports_cache" subdirectory of the cache dir and a private "cache" preferences
 * file. It is built through injection, and clear() wipes both.
 */
package ru.pelrorex.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.modules.core.user.PreferencesAdapter;

public class CacheHelper {
    private final File mCacheDir;
    private final CachePreferences mPrefs;

    @Inject
    public CacheHelper(Context ctx) {
        mCacheDir = getCacheDir(ctx);
        mPrefs = CachePreferences.newInstance(ctx);
    }

    /**
     * Returns null when the system cache dir is unavailable or the subdirectory cannot be created.
     * The mkdirs result and path are logged at error level even when creation succeeds.
     */
    private File getCacheDir(Context ctx) {
        File cacheDir = ctx.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        if (!cacheDir.exists()) {
            return null;
        }

        cacheDir = new File(cacheDir, "sports_cache");
        if (!cacheDir.exists()) {
            boolean result = cacheDir.mkdirs();
            Logger.error("sportsru", String.format("result: %1$s, path: %2$s",
                    result, cacheDir.getAbsolutePath()));
        }

        if (!cacheDir.exists()) {
            return null;
        }
        return cacheDir;
    }

    public void clear() {
        // Preferences are cleared first, so they are wiped even when the cache directory is
        // missing.
        mPrefs.clear();

        if (mCacheDir == null || !mCacheDir.exists()) {
            return;
        }

        final File[] files = mCacheDir.listFiles();
        if (CollectionUtils.notEmpty(files)) {
            for (File file : files) {
                // Only top-level entries are deleted. A non-empty subdirectory survives because
                // File.delete fails on it, and failed deletes are ignored.
                file.delete();
            }
        }
    }

    private static class CachePreferences extends PreferencesAdapter {
        private static final long MAX_AGE = TimeUnit.MINUTES.toMillis(3);

        private static CachePreferences newInstance(Context ctx) {
            return new CachePreferences(ctx.getSharedPreferences("cache", Context.MODE_PRIVATE));
        }

        private CachePreferences(SharedPreferences prefs) {
            super(prefs);
        }
    }
}
