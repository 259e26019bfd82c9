/*
 * Builds UniteGoogleAdFetcher objects by combining arguments known only when get is called
 * (context, request data, callback) with an AdsConfig taken from a provider.
 */
package ru.pelrorex.modules.ads.google;

import android.content.Context;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.config.AdsConfig;
import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher;

public final class UniteGoogleAdFetcher_Factory {
  private final Provider<AdsConfig> adsConfigProvider;

  public UniteGoogleAdFetcher_Factory(Provider<AdsConfig> adsConfigProvider) {
    this.adsConfigProvider = adsConfigProvider;
  }

  public UniteGoogleAdFetcher get(Context context, UniteAdFetcher.RequestData requestData,
      UniteAdFetcher.Callback callback) {
    // The provider is asked for AdsConfig on every call, so each fetcher gets whatever config the
    // provider returns at that moment.
    return newInstance(context, requestData, callback, adsConfigProvider.get());
  }

  public static UniteGoogleAdFetcher_Factory create(Provider<AdsConfig> adsConfigProvider) {
    return new UniteGoogleAdFetcher_Factory(adsConfigProvider);
  }

  /**
   * Static path for callers that already hold an AdsConfig; it skips the provider.
   */
  public static UniteGoogleAdFetcher newInstance(Context context,
      UniteAdFetcher.RequestData requestData, UniteAdFetcher.Callback callback,
      AdsConfig adsConfig) {
    return new UniteGoogleAdFetcher(context, requestData, callback, adsConfig);
  }
}
