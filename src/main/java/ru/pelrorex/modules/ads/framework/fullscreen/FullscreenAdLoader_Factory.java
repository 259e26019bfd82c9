/*
 * Builds FullscreenAdLoader instances from four providers: a map from AdNetwork to providers of
 * FullscreenAdNetworkLoader, the ads config, analytics and the ad logger. The constructor and
 * create only store the providers. Nothing is resolved until get runs; it pulls one value from
 * each provider and passes them through newInstance to the loader constructor.
 */
package ru.pelrorex.modules.ads.framework.fullscreen;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.config.AdsConfig;
import ru.pelrorex.modules.ads.framework.unite.AdNetwork;
import ru.pelrorex.modules.ads.logger.AdLogger;
import ru.pelrorex.modules.core.analytics.core.Analytics;

public final class FullscreenAdLoader_Factory implements Factory<FullscreenAdLoader> {
  /**
   * Each map value is itself a provider, so the loader receives per-network suppliers rather than
   * ready network loaders and decides when to obtain each one.
   */
  private final Provider<Map<AdNetwork, Provider<FullscreenAdNetworkLoader>>> loadersProvider;

  private final Provider<AdsConfig> adsConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdLogger> loggerProvider;

  public FullscreenAdLoader_Factory(
      Provider<Map<AdNetwork, Provider<FullscreenAdNetworkLoader>>> loadersProvider,
      Provider<AdsConfig> adsConfigProvider, Provider<Analytics> analyticsProvider,
      Provider<AdLogger> loggerProvider) {
    this.loadersProvider = loadersProvider;
    this.adsConfigProvider = adsConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FullscreenAdLoader get() {
    // Every call resolves all four providers again and constructs a new loader. The argument order
    // here must match newInstance and the loader constructor.
    return newInstance(loadersProvider.get(), adsConfigProvider.get(), analyticsProvider.get(), loggerProvider.get());
  }

  public static FullscreenAdLoader_Factory create(
      Provider<Map<AdNetwork, Provider<FullscreenAdNetworkLoader>>> loadersProvider,
      Provider<AdsConfig> adsConfigProvider, Provider<Analytics> analyticsProvider,
      Provider<AdLogger> loggerProvider) {
    // Only wraps the providers; none of them is called until get.
    return new FullscreenAdLoader_Factory(loadersProvider, adsConfigProvider, analyticsProvider, loggerProvider);
  }

  public static FullscreenAdLoader newInstance(
      Map<AdNetwork, Provider<FullscreenAdNetworkLoader>> loaders, AdsConfig adsConfig,
      Analytics analytics, AdLogger logger) {
    return new FullscreenAdLoader(loaders, adsConfig, analytics, logger);
  }
}
