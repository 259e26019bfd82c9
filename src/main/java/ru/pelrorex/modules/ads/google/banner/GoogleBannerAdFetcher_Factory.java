/*
 * Builds GoogleBannerAdFetcher objects from a context and SpecialTargeting given at call time,
 * plus an AdsConfig that is asked from a provider on each call.
 */
package ru.pelrorex.modules.ads.google.banner;

import android.content.Context;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.config.AdsConfig;
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting;

public final class GoogleBannerAdFetcher_Factory {
  private final Provider<AdsConfig> adsConfigProvider;

  public GoogleBannerAdFetcher_Factory(Provider<AdsConfig> adsConfigProvider) {
    this.adsConfigProvider = adsConfigProvider;
  }

  public GoogleBannerAdFetcher get(Context context, SpecialTargeting specialTargeting) {
    // Reading the provider here, not in the constructor, means each fetcher gets the config the
    // provider returns at the moment it is built.
    return newInstance(context, specialTargeting, adsConfigProvider.get());
  }

  public static GoogleBannerAdFetcher_Factory create(Provider<AdsConfig> adsConfigProvider) {
    return new GoogleBannerAdFetcher_Factory(adsConfigProvider);
  }

  /**
   * Static path for callers that already hold an AdsConfig.
   */
  public static GoogleBannerAdFetcher newInstance(Context context,
      SpecialTargeting specialTargeting, AdsConfig adsConfig) {
    return new GoogleBannerAdFetcher(context, specialTargeting, adsConfig);
  }
}
