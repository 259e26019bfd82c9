package ru.pelrorex.manager;

import android.content.Context;
import android.content.pm.PackageInfo;

import ru.pelrorex.DefaultPreferences;

/**
 * Class for managing app updates. Updates are based on app version code
 * stored in default preferences
 */
public class UpdateManager {
    private final Context context;
    private final DefaultPreferences prefs;

    public UpdateManager(Context context, DefaultPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /**
     * Callbacks run only when the installed version code is higher than the stored one. The new
     * version is saved before the callbacks run, so each upgrade fires them once.
     */
    public void check(Callback... callbacks) {
        int oldVersion = prefs.getAppVersion();
        int newVersion = getAppVersion(context);
        if ( newVersion > oldVersion ) {
            prefs.setAppVersion(newVersion);
            for ( Callback callback : callbacks ) {
                callback.onUpdate(oldVersion, newVersion);
            }
        }
    }

    private static int getAppVersion(Context context) {
        // Stays -1 if the package lookup throws. Since -1 is never greater than a stored version,
        // check then does nothing.
        int version = -1;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionCode;
        } catch (Exception ignored) {}
        return version;
    }

    /**
     * Callback for handling app updates. It is very useful when any changes
     * in shared preferences or cache take place.
     */
    public interface Callback {
        void onUpdate(int oldVersion, int newVersion);
    }
}
