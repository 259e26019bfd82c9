/*
 * Creates UniteAdFoxAdFetcher objects whose Context, RequestData and Callback come from the
 * caller, while the ads config, Gson and analytics come from providers. Because of those caller
 * arguments the class does not implement Factory; UniteAdFoxAdFetcher_Factory_Impl places it
 * behind UniteAdFoxAdFetcher.Factory. Each get resolves the three providers and calls newInstance.
 */
package ru.pelrorex.modules.ads.framework.unite.fetcher;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.config.AdsConfig;
import ru.pelrorex.modules.core.analytics.core.Analytics;

public final class UniteAdFoxAdFetcher_Factory {
  private final Provider<AdsConfig> adsConfigProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Analytics> analyticsProvider;

  public UniteAdFoxAdFetcher_Factory(Provider<AdsConfig> adsConfigProvider,
      Provider<Gson> gsonProvider, Provider<Analytics> analyticsProvider) {
    this.adsConfigProvider = adsConfigProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public UniteAdFoxAdFetcher get(Context context, UniteAdFetcher.RequestData requestData,
      UniteAdFetcher.Callback callback) {
    // A new fetcher is returned per call, bound to the given request and callback. The caller
    // arguments precede the injected ones to match the constructor.
    return newInstance(context, requestData, callback, adsConfigProvider.get(), gsonProvider.get(), analyticsProvider.get());
  }

  public static UniteAdFoxAdFetcher_Factory create(Provider<AdsConfig> adsConfigProvider,
      Provider<Gson> gsonProvider, Provider<Analytics> analyticsProvider) {
    return new UniteAdFoxAdFetcher_Factory(adsConfigProvider, gsonProvider, analyticsProvider);
  }

  public static UniteAdFoxAdFetcher newInstance(Context context, UniteAdFetcher.RequestData requestData,
      UniteAdFetcher.Callback callback, AdsConfig adsConfig, Gson gson, Analytics analytics) {
    return new UniteAdFoxAdFetcher(context, requestData, callback, adsConfig, gson, analytics);
  }
}
