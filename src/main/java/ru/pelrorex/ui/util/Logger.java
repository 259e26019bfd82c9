/*
 * Thin wrappers over android.util.Log. Each method tags the message with either a fixed app tag or
 * a tag the caller supplies. When a sender object is given, its simple class name prefixes the
 * message. Every method first checks isEnabled, so one switch controls all output.
 */
package ru.pelrorex.ui.util;

import android.util.Log;

public class Logger {

    private static final String TAG = "sportsru";

    public static void debug(Object sender, String msg) {

        if (isEnabled()) {
            Log.d(TAG, sender.getClass().getSimpleName() + ": " + msg);
        }
    }

    public static void debug(String tag, String msg) {

        if (isEnabled()) {
            Log.d(tag, msg);
        }
    }

    public static void debug(Object sender, String msg, Throwable tr) {

        if (isEnabled()) {
            Log.d(TAG, sender.getClass().getSimpleName() + ": " + msg, tr);
        }
    }

    public static void error(String msg, Throwable tr) {

        if (isEnabled()) {
            Log.e(TAG, msg, tr);
        }
    }

    public static void error(String msg) {

        if (isEnabled()) {
            Log.e(TAG, msg);
        }
    }

    public static void error(Object sender, String msg) {

        if (isEnabled()) {
            Log.e(TAG, sender.getClass().getSimpleName() + ": " + msg);
        }
    }

    /**
     * With two String arguments, Java picks this overload over error(Object, String), so the first
     * string becomes the log tag, not a message prefix.
     */
    public static void error(String tag, String msg) {

        if (isEnabled()) {
            Log.e(tag, msg);
        }
    }

    public static void error(Object sender, String msg, Throwable tr) {

        if (isEnabled()) {
            Log.e(TAG, sender.getClass().getSimpleName() + ": " + msg, tr);
        }
    }

    /**
     * Returns a constant false, so as written none of the methods above reach Log.
     */
    private static boolean isEnabled() {

        return false;
    }
}
