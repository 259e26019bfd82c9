package ru.pelrorex.common;

import timber.log.Timber;

/**
 * The older app's log calls, written to Timber.
 */
public class MyLogger {

    public static void i(String message) {
        Timber.i(message);
    }
}
