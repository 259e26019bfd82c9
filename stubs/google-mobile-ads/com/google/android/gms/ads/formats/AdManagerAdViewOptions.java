// Stand-in for Google Mobile Ads' AdManagerAdViewOptions (newer API): options of the banners an
// AdLoader would load.
package com.google.android.gms.ads.formats;

import androidx.annotation.NonNull;

public final class AdManagerAdViewOptions {

    AdManagerAdViewOptions() {
    }

    public static final class Builder {
        @NonNull
        public AdManagerAdViewOptions build() {
            return new AdManagerAdViewOptions();
        }
    }
}
