/*
 * Loads one MoPub banner ahead of time and puts it into a layout's banner_container, whether that
 * layout arrives before or after the ad finishes loading. init creates the view and starts the
 * load. displayBanner either places the banner at once or hides the layout and sets
 * waitingBannerForDisplay, which the load callback then consumes. destroy resets all state so init
 * can be called again.
 */
package ru.pelrorex.modules.match.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mopub.mobileads.MoPubView;

import ru.pelrorex.modules.core.util.ads.MoPubBannerAdapter;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class MoPubBannerLoader {
    private FrameLayout bannerContainer;
    private LinearLayout bannerView;
    private MoPubView moPubView;
    private boolean bannerLoaded;
    /**
     * Example: displayBanner before the load ends hides the layout and sets this to true; when
     * onBannerLoaded fires, bannerLoaded becomes true, the banner is placed and shown, and this
     * flag returns to false.
     */
    private boolean waitingBannerForDisplay;

    public MoPubBannerLoader() {
    }

    public void init(Context ctx, String adUnitId) {
        moPubView = new MoPubView(ctx);
        moPubView.setAdUnitId(adUnitId);
        moPubView.setBannerAdListener(new MoPubBannerAdapter() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                // Keeps the view reported as loaded as the one placePlaceBannerIntoContainer adds.
                moPubView = banner;
                bannerLoaded = true;
                if(waitingBannerForDisplay) {
                    placeBannerIntoContainer();
                    waitingBannerForDisplay = false;
                }
            }
        });
        moPubView.loadAd();
    }

    public void displayBanner(LinearLayout bannerView) {
        this.bannerView = bannerView;
        bannerContainer = Views.find(bannerView, R.id.banner_container);

        // If the banner is already loaded, it is placed straight away and the layout is not hidden
        // first.
        if(bannerLoaded) {
            placeBannerIntoContainer();
        } else {
            ViewUtils.hide(bannerView);
            waitingBannerForDisplay = true;
        }
    }

    private void placeBannerIntoContainer() {
        // With no banner_container in the layout nothing is added, and a layout hidden earlier
        // stays hidden.
        if(bannerContainer != null) {
            // A view can have only one parent, so a banner still in an earlier container is
            // detached first; this removes every child of that old FrameLayout, not only the
            // banner.
            if(moPubView.getParent() != null && moPubView.getParent() instanceof FrameLayout) {
                ((FrameLayout)moPubView.getParent()).removeAllViews();
            }

            ViewUtils.show(bannerView);
            bannerContainer.addView(moPubView);
        }
    }

    public void destroy() {
        if (moPubView != null) {
            moPubView.destroy();
            moPubView = null;
        }
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            bannerContainer = null;
        }
        if(bannerView != null) {
            bannerView = null;
        }
        // Both flags are reset so that a later init starts from the not-loaded, not-waiting state.
        bannerLoaded = false;
        waitingBannerForDisplay = false;
    }
}
