/*
 * Attaches an ad unit to the MoPubView found inside a given banner layout, loads it, and forwards
 * the outcome to an optional listener together with that layout. A set of views already started
 * keeps repeated displayAd calls for the same view from re-registering the listener and reloading.
 * release tears all of them down and empties the set.
 */
package ru.pelrorex.modules.match.ads;

import android.view.View;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.HashSet;
import java.util.Set;

import ru.pelrorex.modules.core.util.ads.MoPubBannerAdapter;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ui.Views;

import timber.log.Timber;

public class MoPubBannerDelegate {
    private final String mopubBannerId;
    /**
     * Views whose load has been started; a view counts as seen until release clears the set.
     */
    private Set<MoPubView> banners = new HashSet<>();

    public MoPubBannerDelegate(String mopubBannerId) {
        this.mopubBannerId = mopubBannerId;
    }

    public void displayAd(final View bannerLayout, final MoPubListener listener) {
        final MoPubView moPubView = Views.find(bannerLayout, R.id.banner_view);
        // A layout without a banner_view child is ignored without logging or callback.
        if(moPubView == null) return;

        if(!banners.contains(moPubView)) {
            banners.add(moPubView);
            initAndLoadMopubView(bannerLayout, moPubView, listener);
        } else {
            Timber.d("MoPubView already inited and loaded");
        }
    }
    
    private void initAndLoadMopubView(final View bannerLayout, final MoPubView moPubView, final MoPubListener listener) {
        moPubView.setAdUnitId(mopubBannerId);
        // Callbacks pass bannerLayout along so the listener can act on the whole layout; a null
        // listener is allowed and only means the outcome is not reported.
        moPubView.setBannerAdListener(new MoPubBannerAdapter() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                if (listener != null)
                    listener.onBannerLoaded(banner, bannerLayout);
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                if (listener != null)
                    listener.onBannerFailedToLoad(banner, bannerLayout);
                Timber.d(String.format("Match MoPub banner failed to load with error: %s", errorCode));
            }
        });
        moPubView.loadAd();
    }

    public void release() {
        for (MoPubView moPubView : banners) {
            if(moPubView != null) {
                // The adapter is detached before the view is destroyed, so the view no longer
                // holds the caller's listener through it.
                moPubView.setBannerAdListener(null);
                moPubView.destroy();
            }
        }
        // After clearing, a displayAd call on a view seen before would set it up and load it
        // again.
        banners.clear();
    }

    public static interface MoPubListener {
        public void onBannerLoaded(MoPubView banner, View bannerLayout);
        public void onBannerFailedToLoad(MoPubView banner, View bannerLayout);
    }
}
