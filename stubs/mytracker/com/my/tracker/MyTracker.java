// Stand-in for MyTracker (not served): an analytics sender. Nothing is sent from here; events are
// dropped.
package com.my.tracker;

import android.app.Application;

import java.util.Map;

public final class MyTracker {

    private static final MyTrackerParams TRACKER_PARAMS = new MyTrackerParams();

    private MyTracker() {
    }

    public static void initTracker(String sdkKey, Application application) {
    }

    public static MyTrackerParams getTrackerParams() {
        return TRACKER_PARAMS;
    }

    public static void trackEvent(String name, Map<String, String> eventParams) {
    }

    public static void trackLoginEvent(String userId, Map<String, String> eventParams) {
    }

    public static void trackRegistrationEvent(String userId, Map<String, String> eventParams) {
    }
}
