/*
 * Supplies GoogleFullscreenAdLoader objects through the Factory interface. Each get asks the
 * context, AdsConfig and Analytics providers for a value and passes the three values to the
 * loader's constructor. The static create and newInstance let a caller build this factory, or a
 * loader, directly.
 */
package ru.pelrorex.modules.ads.google.fullscreen;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.config.AdsConfig;
import ru.pelrorex.modules.core.analytics.core.Analytics;

public final class GoogleFullscreenAdLoader_Factory implements Factory<GoogleFullscreenAdLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<AdsConfig> adsConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  public GoogleFullscreenAdLoader_Factory(Provider<Context> contextProvider,
      Provider<AdsConfig> adsConfigProvider, Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.adsConfigProvider = adsConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call runs the constructor again and returns a new loader; whether one shared loader is
   * used instead depends on how this factory is wrapped elsewhere.
   */
  @Override
  public GoogleFullscreenAdLoader get() {
    // Providers are read in constructor order (context, config, analytics); if one throws, no
    // loader is created.
    return newInstance(contextProvider.get(), adsConfigProvider.get(), analyticsProvider.get());
  }

  public static GoogleFullscreenAdLoader_Factory create(Provider<Context> contextProvider,
      Provider<AdsConfig> adsConfigProvider, Provider<Analytics> analyticsProvider) {
    return new GoogleFullscreenAdLoader_Factory(contextProvider, adsConfigProvider, analyticsProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies.
   */
  public static GoogleFullscreenAdLoader newInstance(Context context, AdsConfig adsConfig,
      Analytics analytics) {
    return new GoogleFullscreenAdLoader(context, adsConfig, analytics);
  }
}
