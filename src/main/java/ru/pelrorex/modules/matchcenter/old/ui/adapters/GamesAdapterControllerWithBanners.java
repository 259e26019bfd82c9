/*
 * Adds banner ads to the games list controller. insertBanners puts a top banner at position 0 and
 * a second one either before the fourth tournament row or at the end of the list. Each loaded
 * BannerAd is kept so that the lifecycle methods can pause, resume and destroy them together. The
 * success and failure callbacks of each load both redraw the banner's row.
 */
package ru.pelrorex.modules.matchcenter.old.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;

import ru.pelrorex.modules.ads.framework.banner.AbsBannerAdItem;
import ru.pelrorex.modules.ads.framework.banner.BannerAd;
import ru.pelrorex.modules.ads.framework.banner.BannerAdLoader;
import ru.pelrorex.modules.ads.framework.unite.AdUnit;
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting;
import ru.pelrorex.modules.match.legacy.ui.items.center.TournamentItem;

public class GamesAdapterControllerWithBanners extends GamesAdapterController {

    /**
     * Holds every banner added by insertBanners, in insertion order; this class only pauses,
     * resumes and destroys them and never removes entries.
     */
    private final ArrayList<BannerAd> banners = new ArrayList<>(3);
    private final BannerAdLoader bannerLoader;

    public GamesAdapterControllerWithBanners(final Context context, final GamesAdapter games, final SpecialTargeting specialTargeting) {
        super(context, games);
        bannerLoader = new BannerAdLoader(context, specialTargeting);
    }

    @SuppressLint("MissingPermission")
    public void insertBanners() {
        // The top banner goes in first, so the size read below already counts it and every later
        // position is shifted by one.
        AbsBannerAdItem topAd = bannerLoader.loadItem(
            AdUnit.BANNER_MATCH_CENTER_TOP,
            (a) -> getAdapter().notifyItemChanged(0),
            (e) -> getAdapter().notifyItemChanged(0));
        banners.add(topAd.getBanner());
        addItem(0, topAd);

        // Second banner goes before the fourth tournament, or at the end of the list
        int size = getItems().size();
        int tournamentCount = 0;
        for (int i = 0; i < size; i++) {
            if (this.getItem(i) instanceof TournamentItem)
                tournamentCount++;
            if (tournamentCount == 4) {
                // Example: with items [top banner, T1, match, T2, T3, T4] the count reaches 4 at i
                // = 5, so the banner is inserted at 5 and T4 moves to 6; index is copied to a
                // final local so the callbacks can capture it.
                int index = i;
                AbsBannerAdItem ad = bannerLoader.loadItem(
                    AdUnit.BANNER_MATCH_CENTER,
                    (a) -> getAdapter().notifyItemChanged(index),
                    (e) -> getAdapter().notifyItemChanged(index));
                banners.add(ad.getBanner());
                addItem(i, ad);
                break;
            }
            // Reached when no fourth tournament exists, and the banner is appended at index size.
            // Because the top banner is already present, size is at least 1, so the loop runs at
            // least once and one of the two branches always adds a second banner.
            if (i == size - 1) {
                AbsBannerAdItem ad = bannerLoader.loadItem(
                    AdUnit.BANNER_MATCH_CENTER,
                    (a) -> getAdapter().notifyItemChanged(size),
                    (e) -> getAdapter().notifyItemChanged(size));
                banners.add(ad.getBanner());
                addItem(size, ad);
                break;
            }
        }
    }

    public void onDestroyView() {
        destroyContext();
        for (BannerAd banner : banners)
            banner.destroy();
    }

    public void onResume() {
        for (BannerAd banner : banners)
            banner.resume();
    }

    public void onPause() {
        for (BannerAd banner : banners)
            banner.pause();
    }
}
