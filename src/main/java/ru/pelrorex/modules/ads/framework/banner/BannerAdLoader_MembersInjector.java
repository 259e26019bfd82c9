/*
 * Fills three fields of an existing BannerAdLoader from Dagger providers: the ads config, the
 * logger, and a map from ad network to a provider of banner fetcher factories. injectMembers
 * fetches each value once per call and assigns them in that order. Each static inject method sets
 * one field, for callers that supply a value directly.
 */
package ru.pelrorex.modules.ads.framework.banner;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.config.AdsConfig;
import ru.pelrorex.modules.ads.framework.unite.AdNetwork;
import ru.pelrorex.modules.ads.logger.AdLogger;

public final class BannerAdLoader_MembersInjector implements MembersInjector<BannerAdLoader> {
  private final Provider<AdsConfig> adsConfigProvider;

  private final Provider<AdLogger> loggerProvider;

  /**
   * The map values are providers, so the fetcher factory for a network is obtained only when its
   * provider is called, not when the map is injected.
   */
  private final Provider<Map<AdNetwork, Provider<BannerAdFetcher.Factory>>> fetcherFactoriesProvider;

  public BannerAdLoader_MembersInjector(Provider<AdsConfig> adsConfigProvider,
      Provider<AdLogger> loggerProvider,
      Provider<Map<AdNetwork, Provider<BannerAdFetcher.Factory>>> fetcherFactoriesProvider) {
    this.adsConfigProvider = adsConfigProvider;
    this.loggerProvider = loggerProvider;
    this.fetcherFactoriesProvider = fetcherFactoriesProvider;
  }

  @Override
  public void injectMembers(BannerAdLoader instance) {
    injectAdsConfig(instance, adsConfigProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectFetcherFactories(instance, fetcherFactoriesProvider.get());
  }

  public static void injectAdsConfig(BannerAdLoader instance, AdsConfig adsConfig) {
    instance.adsConfig = adsConfig;
  }

  public static void injectLogger(BannerAdLoader instance, AdLogger logger) {
    instance.logger = logger;
  }

  public static void injectFetcherFactories(BannerAdLoader instance,
      Map<AdNetwork, Provider<BannerAdFetcher.Factory>> fetcherFactories) {
    instance.fetcherFactories = fetcherFactories;
  }
}
