/*
 * Assembles UniteAdLoader objects that need some values known only at the call site and others
 * taken from injection. The factory holds providers for the ads config, the fetcher factory, the
 * logger and analytics. Its get receives a Context, an AppLink and a parameter map from the
 * caller, resolves the four providers and passes all seven values to newInstance. Because get
 * needs those caller arguments, the class does not implement Factory; UniteAdLoader_Factory_Impl
 * exposes it through UniteAdLoader.Factory.
 */
package ru.pelrorex.modules.ads.framework.unite;

import android.content.Context;

import java.util.Map;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.config.AdsConfig;
import ru.pelrorex.modules.ads.framework.unite.fetcher.AdFetcherFactory;
import ru.pelrorex.modules.ads.logger.AdLogger;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.applinks.core.AppLink;

public final class UniteAdLoader_Factory {
  private final Provider<AdsConfig> adsConfigProvider;

  private final Provider<AdFetcherFactory> fetcherFactoryProvider;

  private final Provider<AdLogger> loggerProvider;

  private final Provider<Analytics> analyticsProvider;

  public UniteAdLoader_Factory(Provider<AdsConfig> adsConfigProvider,
      Provider<AdFetcherFactory> fetcherFactoryProvider, Provider<AdLogger> loggerProvider,
      Provider<Analytics> analyticsProvider) {
    this.adsConfigProvider = adsConfigProvider;
    this.fetcherFactoryProvider = fetcherFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public UniteAdLoader get(Context context, AppLink appLink, Map<String, ?> params) {
    // The three caller arguments come first and the injected ones follow, in the order the
    // UniteAdLoader constructor expects. A new loader is made per call.
    return newInstance(context, appLink, params, adsConfigProvider.get(), fetcherFactoryProvider.get(), loggerProvider.get(), analyticsProvider.get());
  }

  public static UniteAdLoader_Factory create(Provider<AdsConfig> adsConfigProvider,
      Provider<AdFetcherFactory> fetcherFactoryProvider, Provider<AdLogger> loggerProvider,
      Provider<Analytics> analyticsProvider) {
    return new UniteAdLoader_Factory(adsConfigProvider, fetcherFactoryProvider, loggerProvider, analyticsProvider);
  }

  public static UniteAdLoader newInstance(Context context, AppLink appLink, Map<String, ?> params,
      AdsConfig adsConfig, AdFetcherFactory fetcherFactory, AdLogger logger, Analytics analytics) {
    return new UniteAdLoader(context, appLink, params, adsConfig, fetcherFactory, logger, analytics);
  }
}
