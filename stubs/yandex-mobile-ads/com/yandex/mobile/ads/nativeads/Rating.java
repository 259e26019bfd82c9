// Stand-in for Yandex Mobile Ads' Rating: a view that shows a native ad's rating.
package com.yandex.mobile.ads.nativeads;

public interface Rating {
    void setRating(Float rating);

    Float getRating();
}
