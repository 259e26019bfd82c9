/*
 * Extends the games list controller so that ad banners are placed among the list items.
 * insertBanners always adds a top banner at position 0, then exactly one more. That second banner
 * is a center banner before the fourth TournamentItem, or a bottom banner at the end if fewer than
 * four TournamentItems exist. Each banner's listener records whether the ad loaded and refreshes
 * the banner's position in the adapter. Every created ad view is kept in banners, so onPause,
 * onResume and onDestroyView can pass the host lifecycle on to all of them.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;
import java.util.HashMap;

import ru.pelrorex.modules.core.ads.DfpBannerItem;
import ru.pelrorex.modules.core.ads.special.SpecialTargetingHelper;
import ru.pelrorex.modules.core.ads.unitead.AdaptiveBannerType;
import ru.pelrorex.modules.core.ads.unitead.UniteAdSizeHelper;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.match.legacy.ui.items.center.TournamentItem;
import ru.pelrorex.modules.match.ui.adapters.GamesAdapter;
import ru.pelrorex.modules.match.ui.adapters.GamesAdapterController;

public class GamesAdapterControllerWithBanners extends GamesAdapterController {

    /**
     * Holds every ad view created here. Each insertBanners call adds two.
     */
    private ArrayList<AdManagerAdView> banners = new ArrayList<>(3);
    /**
     * Built once from the custom targeting params and reused for every banner load.
     */
    private AdManagerAdRequest adRequest;

    public GamesAdapterControllerWithBanners(Context context, GamesAdapter adapter, ApplicationConfig appConfig, HashMap<String, Object> adCustomParams) {
        super(context, adapter, appConfig);
        adRequest = SpecialTargetingHelper.getAdRequestBuilder(adCustomParams).build();
    }

    @SuppressLint("MissingPermission")
    public void insertBanners() {
        final DfpBannerItem topBannerItem = new DfpBannerItem(getAppConfig().getMatchCenterTopBanner(), UniteAdSizeHelper.getSizesForAdaptiveBanner(getContext(), AdaptiveBannerType.ANCHORED));
        final AdManagerAdView adView = new AdManagerAdView(getContext());
        adView.setAdUnitId(topBannerItem.getAdUnitId());
        adView.setAdSizes(topBannerItem.getSizes());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                topBannerItem.setAdReady(false);
                // Position 0 is where the top banner is inserted below.
                getAdapter().notifyItemChanged(0);
            }

            @Override
            public void onAdLoaded() {
                topBannerItem.setAdReady(true);
                getAdapter().notifyItemChanged(0);
            }
        });

        adView.loadAd(adRequest);
        topBannerItem.setAdView(adView);
        banners.add(adView);
        addItem(0, topBannerItem);
        // sz includes the top banner just added at index 0. That banner is not a TournamentItem,
        // so it never raises the counter.
        final int sz = getItems().size();
        int counter = 0;
        // Since sz is at least 1, the loop always reaches either the center branch or the last
        // index, so one more banner is always added.
        for (int i = 0; i < sz; i++) {
            if (getItem(i) instanceof TournamentItem) {
                counter++;
            }
            // Example: for items [top, T, m, T, T, m, T], the fourth TournamentItem is at index 6.
            // The center banner is inserted at 6, which pushes that item to 7.
            if (counter == 4) {
                final DfpBannerItem centerBannerItem = new DfpBannerItem(getAppConfig().getMatchCenterBanner(), UniteAdSizeHelper.getSizesForAdaptiveBanner(getContext(), AdaptiveBannerType.ANCHORED));
                final AdManagerAdView centerAdView = new AdManagerAdView(getContext());
                centerAdView.setAdUnitId(centerBannerItem.getAdUnitId());
                centerAdView.setAdSizes(centerBannerItem.getSizes());
                // A final copy of i, so the listener refreshes the index where the center banner
                // was placed.
                final int index = i;
                centerAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        centerBannerItem.setAdReady(false);

                        getAdapter().notifyItemChanged(index);
                    }

                    @Override
                    public void onAdLoaded() {
                        centerBannerItem.setAdReady(true);
                        getAdapter().notifyItemChanged(index);
                    }
                });
                centerAdView.loadAd(adRequest);
                centerBannerItem.setAdView(centerAdView);
                banners.add(centerAdView);
                addItem(i, centerBannerItem);
                // Stop after one insertion, because addItem has shifted the list while the loop
                // still uses the old sz.
                break;
            } else if (i == sz - 1) {
                final DfpBannerItem bottomBannerItem = new DfpBannerItem(getAppConfig().getMatchCenterBanner(), UniteAdSizeHelper.getSizesForAdaptiveBanner(getContext(), AdaptiveBannerType.ANCHORED));
                final AdManagerAdView bottomAdView = new AdManagerAdView(getContext());
                bottomAdView.setAdUnitId(bottomBannerItem.getAdUnitId());
                bottomAdView.setAdSizes(bottomBannerItem.getSizes());
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        bottomBannerItem.setAdReady(false);
                        // sz is the index the bottom banner is appended at. In a list of [top, a,
                        // b], sz is 3.
                        getAdapter().notifyItemChanged(sz);
                    }

                    @Override
                    public void onAdLoaded() {
                        bottomBannerItem.setAdReady(true);
                        getAdapter().notifyItemChanged(sz);
                    }
                });
                bottomAdView.loadAd(adRequest);
                bottomBannerItem.setAdView(bottomAdView);
                banners.add(bottomAdView);

                addItem(sz, bottomBannerItem);
                break;
            }

        }
    }

    public void onDestroyView() {
        // The controller's context is released before each ad view is destroyed.
        destroyContext();
        for (AdManagerAdView banner : banners)
            banner.destroy();
    }

    /**
     * Resumes every tracked ad view. Call this together with the host's own resume.
     */
    public void onResume() {
        for (AdManagerAdView banner : banners)
            banner.resume();
    }

    public void onPause() {
        for (AdManagerAdView banner : banners)
            banner.pause();
    }
}
