/*
 * Tests whether the device's Android API level is at least a fixed or a given level;
 * canIUseApiForVersion(19) is true on level 19 or later.
 */
package ru.pelrorex.common;

import android.os.Build;

public class BuildUtils {

    public static boolean isHoneyComb() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isKitKat() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean canIUseApiForVersion(int version) {
        return android.os.Build.VERSION.SDK_INT >= version;
    }
}
