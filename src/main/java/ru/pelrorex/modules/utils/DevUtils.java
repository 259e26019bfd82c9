package ru.pelrorex.modules.utils;

import timber.log.Timber;

/**
 * Reports programming errors: logged with the caller's stack, never thrown.
 */
public class DevUtils {

    private DevUtils() {
    }

    public static void errorHere(String message) {
        Timber.e(new IllegalStateException(message));
    }
}
