package ru.pelrorex.modules.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * Only WRITE_CALENDAR is checked, which is the permission needed to add events.
     */
    public static boolean hasCalendarPermission(Context context) {
        return hasPermission(context, Manifest.permission.WRITE_CALENDAR);
    }

    /**
     * Checks the runtime grant state through ContextCompat, so it also works on older API levels.
     */
    public static boolean hasPermission(Context context, String permission) {
        int permissionCheck = ContextCompat.checkSelfPermission(context, permission);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }
}
