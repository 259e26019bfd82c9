/*
 * Builds FullscreenAdLoader instances for Dagger from three providers: a map of per-network
 * fullscreen loaders, the ad config and Snowplow analytics. get pulls one value from each provider
 * and passes them to newInstance, which calls the constructor. create is the static entry point
 * that wires the providers in. Because the constructor call sits in newInstance, other code can
 * build a loader directly from values it already has.
 */
package ru.pelrorex.modules.core.ads.fullscreen;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.unite.AdNetwork;
import ru.pelrorex.modules.core.ads.unitead.AdsConfig;
import ru.pelrorex.modules.core.analytics.SnowplowAnalytics;

public final class FullscreenAdLoader_Factory implements Factory<FullscreenAdLoader> {
    private final Provider<Map<AdNetwork, Provider<FullscreenAdNetworkLoader>>> loadersProvider;

    private final Provider<AdsConfig> adsConfigProvider;

    private final Provider<SnowplowAnalytics> snowplowProvider;

    public FullscreenAdLoader_Factory(
            Provider<Map<AdNetwork, Provider<FullscreenAdNetworkLoader>>> loadersProvider,
            Provider<AdsConfig> adsConfigProvider, Provider<SnowplowAnalytics> snowplowProvider) {
        this.loadersProvider = loadersProvider;
        this.adsConfigProvider = adsConfigProvider;
        this.snowplowProvider = snowplowProvider;
    }

    @Override
    public FullscreenAdLoader get() {
        // The providers are read in constructor order on every call, and newInstance always uses
        // new, so each get returns a separate loader.
        return newInstance(loadersProvider.get(), adsConfigProvider.get(), snowplowProvider.get());
    }

    public static FullscreenAdLoader_Factory create(
            Provider<Map<AdNetwork, Provider<FullscreenAdNetworkLoader>>> loadersProvider,
            Provider<AdsConfig> adsConfigProvider, Provider<SnowplowAnalytics> snowplowProvider) {
        return new FullscreenAdLoader_Factory(loadersProvider, adsConfigProvider, snowplowProvider);
    }

    public static FullscreenAdLoader newInstance(
            Map<AdNetwork, Provider<FullscreenAdNetworkLoader>> loaders, AdsConfig adsConfig,
            SnowplowAnalytics snowplow) {
        return new FullscreenAdLoader(loaders, adsConfig, snowplow);
    }
}
