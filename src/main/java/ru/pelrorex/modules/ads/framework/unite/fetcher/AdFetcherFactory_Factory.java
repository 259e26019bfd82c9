/*
 * Builds an AdFetcherFactory from two lookup tables of fetcher factories, one keyed by AdNetwork
 * and one keyed by CustomAdTemplate. The create method only stores the two map providers. Each get
 * resolves both maps and passes them, network map first, through newInstance to the
 * AdFetcherFactory constructor.
 */
package ru.pelrorex.modules.ads.framework.unite.fetcher;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.custom.CustomAdTemplate;
import ru.pelrorex.modules.ads.framework.unite.AdNetwork;

public final class AdFetcherFactory_Factory implements Factory<AdFetcherFactory> {
  /**
   * Map values are providers of UniteAdFetcher.Factory rather than the factories themselves, so
   * the receiver decides when to obtain each one.
   */
  private final Provider<Map<AdNetwork, Provider<UniteAdFetcher.Factory>>> adNetworkFetcherFactoriesProvider;

  /**
   * Uses the same value type as the network map, so fetchers for custom templates and for ad
   * networks are created through one interface.
   */
  private final Provider<Map<CustomAdTemplate, Provider<UniteAdFetcher.Factory>>> customFetcherFactoriesProvider;

  public AdFetcherFactory_Factory(
      Provider<Map<AdNetwork, Provider<UniteAdFetcher.Factory>>> adNetworkFetcherFactoriesProvider,
      Provider<Map<CustomAdTemplate, Provider<UniteAdFetcher.Factory>>> customFetcherFactoriesProvider) {
    this.adNetworkFetcherFactoriesProvider = adNetworkFetcherFactoriesProvider;
    this.customFetcherFactoriesProvider = customFetcherFactoriesProvider;
  }

  @Override
  public AdFetcherFactory get() {
    // Both maps are requested anew on each call, and a new AdFetcherFactory is returned each time.
    return newInstance(adNetworkFetcherFactoriesProvider.get(), customFetcherFactoriesProvider.get());
  }

  public static AdFetcherFactory_Factory create(
      Provider<Map<AdNetwork, Provider<UniteAdFetcher.Factory>>> adNetworkFetcherFactoriesProvider,
      Provider<Map<CustomAdTemplate, Provider<UniteAdFetcher.Factory>>> customFetcherFactoriesProvider) {
    return new AdFetcherFactory_Factory(adNetworkFetcherFactoriesProvider, customFetcherFactoriesProvider);
  }

  public static AdFetcherFactory newInstance(
      Map<AdNetwork, Provider<UniteAdFetcher.Factory>> adNetworkFetcherFactories,
      Map<CustomAdTemplate, Provider<UniteAdFetcher.Factory>> customFetcherFactories) {
    return new AdFetcherFactory(adNetworkFetcherFactories, customFetcherFactories);
  }
}
