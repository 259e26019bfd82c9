// Part of the Google Mobile Ads stand-in (the newer API classes that the served
// play-services-ads 19 lacks): no ad is ever loaded here. Every load reports "no fill" to its
// listener on the main thread's next turn, never inside the load call itself (callers set up
// their state after calling load).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    /** The error that every load ends with. */
    public static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Runs {@code report} on the main thread after the current work. */
    public static void report(Runnable report) {
        MAIN.post(report);
    }
}
