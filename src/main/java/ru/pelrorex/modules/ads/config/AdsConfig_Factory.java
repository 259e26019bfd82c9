/*
 * Assembles an AdsConfig from four sources: the core remote config, the locale holder, the Google
 * ads config and the AdFox config. create stores the four providers, and get() resolves each one
 * and passes them in order to newInstance, which calls the AdsConfig constructor. Every get() call
 * yields a new AdsConfig, so sharing a single instance has to come from scoping applied around
 * this factory.
 */
package ru.pelrorex.modules.ads.config;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.AdFoxConfig;
import ru.pelrorex.modules.core.config.app.GoogleAdsConfig;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.config.remoteconfig.CoreRemoteConfig;

public final class AdsConfig_Factory implements Factory<AdsConfig> {
  private final Provider<CoreRemoteConfig> coreRemoteConfigProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<GoogleAdsConfig> googleAdsConfigProvider;

  private final Provider<AdFoxConfig> adFoxConfigProvider;

  public AdsConfig_Factory(Provider<CoreRemoteConfig> coreRemoteConfigProvider,
      Provider<ILocaleHolder> localeHolderProvider, Provider<GoogleAdsConfig> googleAdsConfigProvider,
      Provider<AdFoxConfig> adFoxConfigProvider) {
    this.coreRemoteConfigProvider = coreRemoteConfigProvider;
    this.localeHolderProvider = localeHolderProvider;
    this.googleAdsConfigProvider = googleAdsConfigProvider;
    this.adFoxConfigProvider = adFoxConfigProvider;
  }

  @Override
  public AdsConfig get() {
    // Java evaluates the arguments left to right, so if one provider throws, the providers after
    // it are not asked and no AdsConfig is built.
    return newInstance(coreRemoteConfigProvider.get(), localeHolderProvider.get(), googleAdsConfigProvider.get(), adFoxConfigProvider.get());
  }

  public static AdsConfig_Factory create(Provider<CoreRemoteConfig> coreRemoteConfigProvider,
      Provider<ILocaleHolder> localeHolderProvider, Provider<GoogleAdsConfig> googleAdsConfigProvider,
      Provider<AdFoxConfig> adFoxConfigProvider) {
    return new AdsConfig_Factory(coreRemoteConfigProvider, localeHolderProvider, googleAdsConfigProvider, adFoxConfigProvider);
  }

  public static AdsConfig newInstance(CoreRemoteConfig coreRemoteConfig,
      ILocaleHolder localeHolder, GoogleAdsConfig googleAdsConfig, AdFoxConfig adFoxConfig) {
    return new AdsConfig(coreRemoteConfig, localeHolder, googleAdsConfig, adFoxConfig);
  }
}
