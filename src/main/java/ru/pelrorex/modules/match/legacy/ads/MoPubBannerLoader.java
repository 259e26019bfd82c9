/*
 * Preloads one MoPub banner in init and later moves it into a container inside a layout given to
 * displayBanner, so the ad may finish loading before or after the layout arrives. bannerLoaded
 * records a finished load. waitingBannerForDisplay records that displayBanner came first, in which
 * case the load callback places the banner. A failure or collapse hides the layout, its ads label
 * and the container. init must run before a placement, because placement uses moPubView. destroy
 * drops every reference and resets both flags.
 */
package ru.pelrorex.modules.match.legacy.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import ru.pelrorex.modules.core.util.ads.MoPubBannerAdapter;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class MoPubBannerLoader {

    private boolean bannerLoaded;

    private MoPubView moPubView;

    private LinearLayout bannerView;
    private FrameLayout bannerContainer;
    private TextView textAds;

    private boolean waitingBannerForDisplay;

    public void init(Context context, String mopubBannerId){
        moPubView = new MoPubView(context);
        moPubView.setAdUnitId(mopubBannerId);
        moPubView.setBannerAdListener(new MoPubBannerAdapter(){
            @Override
            public void onBannerLoaded(MoPubView banner) {
                // Keeps the instance the callback reports as the one to place.
                MoPubBannerLoader.this.moPubView = banner;
                bannerLoaded = true;
                if(waitingBannerForDisplay) {
                    placeBannerIntoContainer();
                    waitingBannerForDisplay=false;
                }
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
                ViewUtils.hide(bannerView, textAds, bannerContainer);
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                ViewUtils.hide(bannerView, textAds, bannerContainer);
            }
        });
        moPubView.loadAd();
    }

    public void displayBanner(LinearLayout bannerView){
        this.bannerView = bannerView;
        bannerContainer = Views.find(bannerView, R.id.banner_container);
        textAds = Views.find(bannerView, R.id.ads);

        if(bannerLoaded){
            placeBannerIntoContainer();
        }else{
            // Layout, label and container stay hidden until a load finishes and placement shows
            // them.
            ViewUtils.hide(this.bannerView, textAds, bannerContainer);
            waitingBannerForDisplay = true;
        }
    }

    private void placeBannerIntoContainer(){
        // When the layout had no container, or destroy has run, the banner is not placed. The
        // waiting flag is still cleared after this returns.
        if(bannerContainer == null){
            return;
        }
        // A view can have only one parent, so the banner is detached from an earlier FrameLayout
        // before addView. Otherwise addView throws when displayBanner is called with a second
        // layout. Every child of that old parent is removed, not only the banner.
        if (moPubView.getParent() != null && moPubView.getParent() instanceof FrameLayout){
            ((FrameLayout) moPubView.getParent()).removeAllViews();
        }
        ViewUtils.show(bannerView, textAds, bannerContainer);
        bannerContainer.addView(moPubView);
    }

    /**
     * Safe to call more than once, because each reference is null-checked and then cleared.
     */
    public void destroy(){
        if(moPubView != null){
            moPubView.destroy();
            moPubView = null;
        }
        if(bannerContainer != null){
            bannerContainer.removeAllViews();
            bannerContainer = null;
        }
        if(bannerView != null){
            bannerView = null;
        }
        bannerLoaded = false;
        waitingBannerForDisplay = false;
    }

}
