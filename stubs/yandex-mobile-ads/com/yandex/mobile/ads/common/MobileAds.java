// Stand-in for Yandex Mobile Ads' MobileAds: there is no SDK to start, so initialization completes
// at once (reported on the main thread's next turn).
package com.yandex.mobile.ads.common;

import android.content.Context;

import androidx.annotation.NonNull;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(@NonNull Context context, @NonNull InitializationListener initializationListener) {
        NoFill.report(initializationListener::onInitializationCompleted);
    }
}
