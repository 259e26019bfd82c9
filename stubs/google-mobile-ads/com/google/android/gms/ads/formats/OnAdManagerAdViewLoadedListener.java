// Stand-in for Google Mobile Ads' OnAdManagerAdViewLoadedListener (newer API): told of a banner an
// AdLoader loaded; nothing loads here.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public interface OnAdManagerAdViewLoadedListener {
    void onAdManagerAdViewLoaded(AdManagerAdView adManagerAdView);
}
