// Part of the Yandex Mobile Ads (AdFox) stand-in: no ad is ever loaded here. Every load reports
// "no fill" to its listener on the main thread's next turn, never inside the load call itself
// (callers note that they set their state after calling load).
package com.yandex.mobile.ads.common;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    public static AdRequestError error() {
        return new AdRequestError(AdRequestError.Code.NO_FILL, "Ad request completed successfully, but there are no ads available.");
    }

    /** Posts {@code report} to the main thread; {@link #cancel} drops it if it has not run. */
    public static void report(Runnable report) {
        MAIN.post(report);
    }

    public static void cancel(Runnable report) {
        MAIN.removeCallbacks(report);
    }
}
