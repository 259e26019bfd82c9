/*
 * Builds a new AdFoxFullscreenAdLoader from a Context, an AdsConfig and an Analytics. create only
 * stores the providers, and get() resolves all three on every call and hands them to newInstance,
 * which just calls the constructor. Callers that already hold the three values can call
 * newInstance directly and skip the providers.
 */
package ru.pelrorex.modules.ads.adfox.fullscreen;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.config.AdsConfig;
import ru.pelrorex.modules.core.analytics.core.Analytics;

public final class AdFoxFullscreenAdLoader_Factory implements Factory<AdFoxFullscreenAdLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<AdsConfig> adsConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  public AdFoxFullscreenAdLoader_Factory(Provider<Context> contextProvider,
      Provider<AdsConfig> adsConfigProvider, Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.adsConfigProvider = adsConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AdFoxFullscreenAdLoader get() {
    // Unlike the banner factory, this one takes no argument from the caller, so even the Context
    // comes from the dependency graph.
    return newInstance(contextProvider.get(), adsConfigProvider.get(), analyticsProvider.get());
  }

  public static AdFoxFullscreenAdLoader_Factory create(Provider<Context> contextProvider,
      Provider<AdsConfig> adsConfigProvider, Provider<Analytics> analyticsProvider) {
    return new AdFoxFullscreenAdLoader_Factory(contextProvider, adsConfigProvider, analyticsProvider);
  }

  public static AdFoxFullscreenAdLoader newInstance(Context context, AdsConfig adsConfig,
      Analytics analytics) {
    return new AdFoxFullscreenAdLoader(context, adsConfig, analytics);
  }
}
