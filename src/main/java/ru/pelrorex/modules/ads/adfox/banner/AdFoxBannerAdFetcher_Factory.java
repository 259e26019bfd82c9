/*
 * Builds an AdFoxBannerAdFetcher from two values the caller passes in, a Context and a
 * SpecialTargeting, plus an AdsConfig and an Analytics taken from the stored providers at each
 * call. The Impl class beside it wraps this factory to serve the fetcher's own Factory interface.
 */
package ru.pelrorex.modules.ads.adfox.banner;

import android.content.Context;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.config.AdsConfig;
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting;
import ru.pelrorex.modules.core.analytics.core.Analytics;

public final class AdFoxBannerAdFetcher_Factory {
  private final Provider<AdsConfig> adsConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  public AdFoxBannerAdFetcher_Factory(Provider<AdsConfig> adsConfigProvider,
      Provider<Analytics> analyticsProvider) {
    this.adsConfigProvider = adsConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public AdFoxBannerAdFetcher get(Context ctx, SpecialTargeting specialTargeting) {
    // Both providers are asked again on every call, so whether fetchers share one config or
    // analytics object depends only on how those providers are scoped.
    return newInstance(ctx, specialTargeting, adsConfigProvider.get(), analyticsProvider.get());
  }

  public static AdFoxBannerAdFetcher_Factory create(Provider<AdsConfig> adsConfigProvider,
      Provider<Analytics> analyticsProvider) {
    return new AdFoxBannerAdFetcher_Factory(adsConfigProvider, analyticsProvider);
  }

  public static AdFoxBannerAdFetcher newInstance(Context ctx, SpecialTargeting specialTargeting,
      AdsConfig adsConfig, Analytics analytics) {
    return new AdFoxBannerAdFetcher(ctx, specialTargeting, adsConfig, analytics);
  }
}
