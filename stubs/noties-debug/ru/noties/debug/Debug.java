// Stand-in for ru.noties:debug's Debug (not served): Debug.i formats its message with the
// arguments (String.format) and writes it to the Android log at info level.
package ru.noties.debug;

import android.util.Log;

public final class Debug {

    private static final String TAG = "Debug";

    private Debug() {
    }

    public static void i(String message, Object... args) {
        Log.i(TAG, args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args));
    }
}
