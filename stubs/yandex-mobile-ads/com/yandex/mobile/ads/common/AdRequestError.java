// Stand-in for Yandex Mobile Ads' AdRequestError: why an ad did not load (here always "no fill").
package com.yandex.mobile.ads.common;

import androidx.annotation.NonNull;

public class AdRequestError {

    public static final class Code {
        public static final int NO_FILL = 4;

        private Code() {
        }
    }

    private final int code;
    private final String description;

    public AdRequestError(int code, @NonNull String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    @Override
    public String toString() {
        return "AdRequestError (code: " + code + ", description: " + description + ")";
    }
}
