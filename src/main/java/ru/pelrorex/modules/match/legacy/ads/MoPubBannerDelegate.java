/*
 * Loads MoPub banners found inside caller-supplied layouts and reports each load's success or
 * failure, together with that layout, to an optional listener. displayAd finds the banner view by
 * id and records it in a set. Only a view not already in the set gets the ad unit id and a
 * callback adapter and starts loading. release detaches the callbacks, destroys every recorded
 * banner and empties the set, so a later displayAd on the same view configures and loads it again.
 */
package ru.pelrorex.modules.match.legacy.ads;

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

    /**
     * Views already configured and loading. A repeated displayAd on any of them only logs instead
     * of starting a second load.
     */
    private Set<MoPubView> banners = new HashSet<>();

    private final String mopubBannerId;

    public MoPubBannerDelegate(String mopubBannerId) {
        this.mopubBannerId = mopubBannerId;
    }

    public void displayAd(View bannerLayout, MoPubListener listener) {
        // If the layout has no view with this id, nothing is recorded and the listener is never
        // called.
        MoPubView banner = Views.find(bannerLayout, R.id.banner_view);
        if (banner == null) {
            return;
        }
        if (!banners.contains(banner)) {
            banners.add(banner);
            initAndLoadMopubView(bannerLayout, banner, listener);
        }else{
            Timber.d("MoPubView already inited and loaded");
        }
    }

    private void initAndLoadMopubView(final View bannerLayout, final MoPubView banner, final MoPubListener listener) {
        banner.setAdUnitId(mopubBannerId);
        // With a null listener the outcome is not reported, and only a failure is logged.
        banner.setBannerAdListener(new MoPubBannerAdapter() {
            @Override
            public void onBannerLoaded(MoPubView banner1) {
                if (listener != null) {
                    listener.onBannerLoaded(banner1, bannerLayout);
                }
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                if (listener != null) {
                    listener.onBannerFailedToLoad(banner, bannerLayout);
                }
                Timber.d(String.format("Match MoPub banner failed to load with error: %s", errorCode));
            }
        });
        banner.loadAd();
    }

    /**
     * Clearing each listener before destroy stops late callbacks from reaching the caller's
     * listener after release.
     */
    public void release() {
        for (MoPubView adView : banners) {
            if (adView != null) {
                adView.setBannerAdListener(null);
                adView.destroy();
            }
        }
        banners.clear();
    }

    public interface MoPubListener{
        void onBannerLoaded(MoPubView banner, View bannerLayout);
        void onBannerFailedToLoad(MoPubView banner, View bannerLayout);
    }

}
