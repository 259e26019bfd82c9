// Stand-in for Yandex Mobile Ads' AdError: why a loaded ad could not be shown. No ad loads here.
package com.yandex.mobile.ads.common;

import androidx.annotation.NonNull;

public class AdError {

    private final String description;

    public AdError(@NonNull String description) {
        this.description = description;
    }

    @NonNull
    public String getDescription() {
        return description;
    }
}
