/*
 * Sets the loader factory and the view tracker on a UniteRecyclerAdapterWrapper built outside
 * Dagger. injectMembers fetches one value from each provider and writes it through a static
 * setter. The setters assign the fields directly, so those fields must stay visible to this
 * package.
 */
package ru.pelrorex.modules.core.ads.unitead;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.AdsViewTracker;

public final class UniteRecyclerAdapterWrapper_MembersInjector implements MembersInjector<UniteRecyclerAdapterWrapper> {

    private final Provider<UniteAdLoader.Factory> adLoaderFactoryProvider;

    private final Provider<AdsViewTracker> adsTrackerProvider;

    public UniteRecyclerAdapterWrapper_MembersInjector(Provider<UniteAdLoader.Factory> adLoaderFactoryProvider,
                                                       Provider<AdsViewTracker> adsTrackerProvider) {
        this.adLoaderFactoryProvider = adLoaderFactoryProvider;
        this.adsTrackerProvider = adsTrackerProvider;
    }

    @Override
    public void injectMembers(UniteRecyclerAdapterWrapper instance) {
        // The factory is written before the tracker. Neither setter reads the other field, so this
        // order does not change the result.
        injectAdLoaderFactory(instance, adLoaderFactoryProvider.get());
        injectAdsTracker(instance, adsTrackerProvider.get());
    }

    public static void injectAdLoaderFactory(UniteRecyclerAdapterWrapper instance,
                                             UniteAdLoader.Factory adLoaderFactory) {
        instance.adLoaderFactory = adLoaderFactory;
    }

    public static void injectAdsTracker(UniteRecyclerAdapterWrapper instance,
                                        AdsViewTracker adsTracker) {
        instance.adsTracker = adsTracker;
    }
}
