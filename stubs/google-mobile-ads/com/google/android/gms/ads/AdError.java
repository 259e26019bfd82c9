// Stand-in for Google Mobile Ads' AdError (newer API, not in the served play-services-ads 19): an
// error code, message and domain.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, @NonNull String message, @NonNull String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public String getDomain() {
        return domain;
    }

    @NonNull
    @Override
    public String toString() {
        return "AdError{code=" + code + ", message='" + message + "', domain='" + domain + "'}";
    }
}
