/*
 * Creates UniteAdLoader objects that need two values known only at the call site, a Context and an
 * ad unit id, together with three injected ones: the ad config, the per-network loader factory map
 * and Snowplow analytics. Unlike a plain Dagger Factory, it has no no-argument get. Callers pass
 * the runtime values to get, which reads the providers and hands everything to newInstance. create
 * only stores the providers, so nothing is resolved until get runs.
 */
package ru.pelrorex.modules.core.ads.unitead;

import android.content.Context;

import java.util.Map;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.unitead.loader.UniteAdNetworkLoader;
import ru.pelrorex.modules.core.analytics.SnowplowAnalytics;

public final class UniteAdLoader_Factory  {
    private final Provider<AdsConfig> adsConfigProvider;

    private final Provider<Map<AdNetwork, Provider<UniteAdNetworkLoader.Factory>>> loaderFactoriesProvider;

    private final Provider<SnowplowAnalytics> snowplowProvider;


    public UniteAdLoader_Factory(Provider<AdsConfig> adsConfigProvider,
                                 Provider<Map<AdNetwork, Provider<UniteAdNetworkLoader.Factory>>> loaderFactoriesProvider,
                                 Provider<SnowplowAnalytics> snowplowProvider) {
        this.adsConfigProvider = adsConfigProvider;
        this.loaderFactoriesProvider = loaderFactoriesProvider;
        this.snowplowProvider = snowplowProvider;
    }


    /**
     * The runtime arguments come first and the injected ones after, the same order that
     * newInstance and the UniteAdLoader constructor expect.
     */
    public UniteAdLoader get(Context context, String adUnitId) {
        return newInstance(context, adUnitId, adsConfigProvider.get(), loaderFactoriesProvider.get(), snowplowProvider.get());
    }

    public static UniteAdLoader_Factory create(Provider<AdsConfig> adsConfigProvider,
                                               Provider<Map<AdNetwork, Provider<UniteAdNetworkLoader.Factory>>> loaderFactoriesProvider,
                                               Provider<SnowplowAnalytics> snowplowProvider) {
        return new UniteAdLoader_Factory(adsConfigProvider, loaderFactoriesProvider, snowplowProvider);
    }

    public static UniteAdLoader newInstance(Context context, String adUnitId, AdsConfig adsConfig,
                                            Map<AdNetwork, Provider<UniteAdNetworkLoader.Factory>> loaderFactories,
                                            SnowplowAnalytics snowplow) {
        return new UniteAdLoader(context, adUnitId, adsConfig, loaderFactories, snowplow);
    }
}
