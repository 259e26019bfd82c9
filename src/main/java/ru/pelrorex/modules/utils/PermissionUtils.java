/*
 * Checks runtime permissions, with shortcuts for WRITE_CALENDAR, decides whether to explain a
 * calendar request, and opens the app's settings page. Every check goes through hasPermission,
 * which compares ContextCompat.checkSelfPermission with PERMISSION_GRANTED.
 */
package ru.pelrorex.modules.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static boolean hasCalendarPermission(Context context) {
        return hasPermission(context, Manifest.permission.WRITE_CALENDAR);
    }

    public static boolean hasPermission(Context context, String permission) {
        int permissionCheck = ContextCompat.checkSelfPermission(context, permission);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when every one of the given calendar permissions is granted.
     */
    public static boolean hasCalendarPermission(Context context, String[] permissions) {
        // Stops at the first missing permission; an empty array skips the loop and returns true.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * False both before the first request and after the user has blocked further requests, so this
     * result alone does not tell those two cases apart.
     */
    public static boolean shouldShowCalendarRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_CALENDAR);
    }

    /**
     * Opens this app's page of the system settings, where a permission denied for good can be granted.
     */
    public static void navigateToSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: scheme URI selects this app's own details screen.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
