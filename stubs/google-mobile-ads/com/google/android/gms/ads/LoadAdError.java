// Stand-in for Google Mobile Ads' LoadAdError (newer API, not in the served play-services-ads 19):
// why an ad did not load. Here every load ends with "no fill" (see NoFill).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }
}
