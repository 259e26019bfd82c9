/*
 * Records a throwable's message as a Firebase Crashlytics custom key, using one shared instance
 * obtained when the class loads.
 */
package ru.pelrorex.modules.core.analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsAdapter {
    public static final FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();

    public void set(String key, Throwable throwable) {
        instance.setCustomKey(key, throwable.getMessage());
    }
}
