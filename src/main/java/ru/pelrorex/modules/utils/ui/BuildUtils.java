/*
 * Compares the device's Android SDK level with a required minimum.
 */
package ru.pelrorex.modules.utils.ui;

import android.os.Build;

public class BuildUtils {

    private BuildUtils() {

    }

    public static boolean isAtLeastApiVersion(int apiVersion) {
        // Inclusive, so an equal level returns true.
        return Build.VERSION.SDK_INT >= apiVersion;
    }
}
