/*
 * Fills the ad config and the per-network loader factory map into a BannerAdLoader that was
 * created elsewhere, using Dagger's MembersInjector contract. injectMembers reads each provider
 * once per call and hands the value to a static setter, which writes the field straight onto the
 * instance.
 */
package ru.pelrorex.modules.core.ads.banner;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.unite.AdNetwork;
import ru.pelrorex.modules.core.ads.unitead.AdsConfig;

public final class BannerAdLoader_MembersInjector implements MembersInjector<BannerAdLoader> {
    private final Provider<AdsConfig> adsConfigProvider;

    /**
     * The map values stay as providers, so a network's factory is not produced until someone calls
     * get on that entry.
     */
    private final Provider<Map<AdNetwork, Provider<BannerAdNetworkLoader.Factory>>> loaderFactoriesProvider;

    public BannerAdLoader_MembersInjector(Provider<AdsConfig> adsConfigProvider,
                                         Provider<Map<AdNetwork, Provider<BannerAdNetworkLoader.Factory>>> loaderFactoriesProvider) {
        this.adsConfigProvider = adsConfigProvider;
        this.loaderFactoriesProvider = loaderFactoriesProvider;
    }

    @Override
    public void injectMembers(BannerAdLoader instance) {
        injectAdsConfig(instance, adsConfigProvider.get());
        injectLoaderFactories(instance, loaderFactoriesProvider.get());
    }

    public static void injectAdsConfig(BannerAdLoader instance, AdsConfig adsConfig) {
        instance.adsConfig = adsConfig;
    }

    public static void injectLoaderFactories(BannerAdLoader instance,
                                             Map<AdNetwork, Provider<BannerAdNetworkLoader.Factory>> loaderFactories) {
        instance.loaderFactories = loaderFactories;
    }
}
