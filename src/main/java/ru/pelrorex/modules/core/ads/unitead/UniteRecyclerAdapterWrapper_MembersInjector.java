package ru.pelrorex.modules.core.ads.unitead;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.analytics.AdsViewTracker;

/**
 * Assigns fields directly, so both fields must stay non-private on the wrapper.
 */
public final class UniteRecyclerAdapterWrapper_MembersInjector implements MembersInjector<UniteRecyclerAdapterWrapper> {

    public static void injectAdLoaderFactory(UniteRecyclerAdapterWrapper instance,
                                             UniteAdLoader.Factory adLoaderFactory) {
        instance.adLoaderFactory = adLoaderFactory;
    }

    public static void injectAdsTracker(UniteRecyclerAdapterWrapper instance,
                                        AdsViewTracker adsTracker) {
        instance.adsTracker = adsTracker;
    }
}
