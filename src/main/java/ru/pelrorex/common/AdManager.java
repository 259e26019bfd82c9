/*
 * Decides whether the ad banner inside a container view is shown, based on a stored preference and
 * on VipUtils. bindBanner creates a new manager for each call, optionally sets a listener first,
 * and then runs initAdMob. When ads are turned off or VipUtils.showAds returns true, the banner is
 * set to GONE and the listener gets onAdHide. Otherwise the banner keeps its current visibility
 * and only gets a click handler that opens AboutSponsorActivity.
 */
package ru.pelrorex.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ru.pelrorex.R;
import ru.pelrorex.activity.settings.AboutSponsorActivity;

public class AdManager {
    private View mAdView;
    private OnAdVisibilityListener mListener;

    /**
     * Static method, which create AdManager object and binds banner
     *
     * @param containerView
     */
    public static void bindBanner(View containerView) {
        AdManager adManager = new AdManager();
        adManager.initAdMob(containerView);
    }

    /**
     * Static method, which create AdManager object and binds banner. Also sets listener about
     * ad visibility to such AdManager.
     *
     * @param containerView
     * @param listener
     */
    public static void bindBanner(View containerView, OnAdVisibilityListener listener) {
        AdManager adManager = new AdManager();
        // The listener has to be set before initAdMob, because hideAds reports onAdHide during
        // that call.
        adManager.setOnAdVisibilityListener(listener);
        adManager.initAdMob(containerView);
    }

    public void initAdMob(View containerView) {
        if (containerView != null) {
            // The container must hold a view with id adView; if it does not, mAdView is null and
            // the later setVisibility or setOnClickListener call throws NullPointerException.
            mAdView = containerView.findViewById(R.id.adView);

            // Reads "show_ad" from the private "ad_subs_prefs" file and defaults to true, so ads
            // stay allowed until something stores false.
            boolean adsAllowed = containerView.getContext().getApplicationContext()
                                                           .getSharedPreferences("ad_subs_prefs", Context.MODE_PRIVATE)
                                                           .getBoolean("show_ad", true);

            if(!adsAllowed){
                hideAds();
                return;
            }

            // A true result here hides the banner, so the click handler is attached only when
            // VipUtils.showAds returns false.
            boolean isVip = VipUtils.showAds(containerView.getContext().getApplicationContext());
            if (isVip) {
                hideAds();
            } else {
                mAdView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Создаем намерение
                        Intent intent = new Intent(mAdView.getContext(), AboutSponsorActivity.class);
                        mAdView.getContext().startActivity(intent);
                    }
                });
            }
        }
    }

    public interface AdShowingUpdatable {
        public void adShowingUpdate();
    }

    private void showAds() {
        mAdView.setVisibility(View.VISIBLE);
        if (mListener != null) mListener.onAdShow();
    }

    private void hideAds() {
        mAdView.setVisibility(View.GONE);
        if (mListener != null) mListener.onAdHide();
    }

    public void setOnAdVisibilityListener(OnAdVisibilityListener listener) {
        mListener = listener;
    }

    /**
     * Tells callers when the banner changes visibility; within initAdMob only onAdHide is ever
     * reported.
     */
    public interface OnAdVisibilityListener {
        void onAdShow();

        void onAdHide();
    }
}
