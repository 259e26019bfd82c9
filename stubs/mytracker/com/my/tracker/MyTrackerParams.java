// Stand-in for MyTracker's MyTrackerParams (not served): the tracker's parameters, such as the
// user id. Nothing is sent from here, so they are not kept.
package com.my.tracker;

public final class MyTrackerParams {

    MyTrackerParams() {
    }

    public MyTrackerParams setCustomUserId(String customUserId) {
        return this;
    }
}
