package ru.pelrorex.modules.feed.ui.viewmodels;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.config.remoteconfig.AdsRemoteConfig;

/**
 * Factory for NewsViewModel. It takes no runtime arguments, so every dependency comes from a
 * provider.
 */
public final class NewsViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<UniteAdLoader.Factory> adLoaderFactoryProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<AdsRemoteConfig> adsRemoteConfigProvider;

  private final Provider<Gson> gsonProvider;

  public NewsViewModel_Factory(Provider<Context> contextProvider,
      Provider<UniteAdLoader.Factory> adLoaderFactoryProvider,
      Provider<ShowAdHolder> showAdProvider, Provider<AdsRemoteConfig> adsRemoteConfigProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.adLoaderFactoryProvider = adLoaderFactoryProvider;
    this.showAdProvider = showAdProvider;
    this.adsRemoteConfigProvider = adsRemoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call resolves all five providers and returns a new view model.
   */
  public NewsViewModel get() {
    return newInstance(contextProvider.get(), adLoaderFactoryProvider.get(), showAdProvider.get(), adsRemoteConfigProvider.get(), gsonProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UniteAdLoader.Factory> adLoaderFactoryProvider,
      Provider<ShowAdHolder> showAdProvider, Provider<AdsRemoteConfig> adsRemoteConfigProvider,
      Provider<Gson> gsonProvider) {
    // Only stores the providers, and nothing is resolved here.
    return new NewsViewModel_Factory(contextProvider, adLoaderFactoryProvider, showAdProvider, adsRemoteConfigProvider, gsonProvider);
  }

  /**
   * Arguments are passed positionally and must match the NewsViewModel constructor order.
   */
  public static NewsViewModel newInstance(Context context, UniteAdLoader.Factory adLoaderFactory,
      ShowAdHolder showAdHolder, AdsRemoteConfig adsRemoteConfig, Gson gson) {
    return new NewsViewModel(context, adLoaderFactory, showAdHolder, adsRemoteConfig, gson);
  }
}
