/*
 * Supplies AdsConfig to Dagger by combining the remote config with the Google Ads and AdFox app
 * configs. get reads each of the three providers and forwards the values to newInstance, the one
 * place here that calls the AdsConfig constructor. create wraps the given providers in a new
 * factory. Every get builds a fresh AdsConfig, so whether one instance is shared depends on how
 * the binding that uses this factory is scoped.
 */
package ru.pelrorex.modules.core.ads.unitead;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.AdFoxConfig;
import ru.pelrorex.modules.core.config.app.GoogleAdsConfig;
import ru.pelrorex.modules.core.config.remoteconfig.CoreRemoteConfig;

public final class AdsConfig_Factory implements Factory<AdsConfig> {
    private final Provider<CoreRemoteConfig> coreRemoteConfigProvider;

    private final Provider<GoogleAdsConfig> googleAdsConfigProvider;

    private final Provider<AdFoxConfig> adFoxConfigProvider;

    public AdsConfig_Factory(Provider<CoreRemoteConfig> coreRemoteConfigProvider,
                             Provider<GoogleAdsConfig> googleAdsConfigProvider,
                             Provider<AdFoxConfig> adFoxConfigProvider) {
        this.coreRemoteConfigProvider = coreRemoteConfigProvider;
        this.googleAdsConfigProvider = googleAdsConfigProvider;
        this.adFoxConfigProvider = adFoxConfigProvider;
    }

    @Override
    public AdsConfig get() {
        return newInstance(coreRemoteConfigProvider.get(), googleAdsConfigProvider.get(),
                adFoxConfigProvider.get());
    }

    public static AdsConfig_Factory create(Provider<CoreRemoteConfig> coreRemoteConfigProvider,
                                           Provider<GoogleAdsConfig> googleAdsConfigProvider,
                                           Provider<AdFoxConfig> adFoxConfigProvider) {
        return new AdsConfig_Factory(coreRemoteConfigProvider, googleAdsConfigProvider,
                adFoxConfigProvider);
    }

    /**
     * This is static, so other wiring or tests can build an AdsConfig from ready values without
     * any providers.
     */
    public static AdsConfig newInstance(CoreRemoteConfig coreRemoteConfig,
                                        GoogleAdsConfig googleAdsConfig, AdFoxConfig adFoxConfig) {
        return new AdsConfig(coreRemoteConfig, googleAdsConfig, adFoxConfig);
    }
}
