// Stand-in for Yandex Mobile Ads' ImpressionData: the raw data of an ad impression. No ad is shown
// here, so none is made.
package com.yandex.mobile.ads.common;

import androidx.annotation.NonNull;

public interface ImpressionData {

    @NonNull
    String getRawData();
}
