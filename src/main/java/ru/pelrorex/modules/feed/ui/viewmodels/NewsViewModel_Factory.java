/*
 * Builds NewsViewModel instances from five dependencies held as providers. Unlike the other view
 * model factories here, get takes no arguments, so every constructor value comes from a provider.
 * Each get call queries all five providers in field order and passes the results positionally to
 * newInstance.
 */
package ru.pelrorex.modules.feed.ui.viewmodels;

import android.content.Context;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.config.remoteconfig.AdsRemoteConfig;

/**
 * Assisted factory of NewsViewModel: the assisted values come from the caller, the rest from the graph.
 */
public final class NewsViewModel_Factory {
  private final Provider<Context> contextProvider;

  /**
   * Supplies UniteAdLoader.Factory, which is passed as the factory argument of newInstance.
   */
  private final Provider<UniteAdLoader.Factory> factoryProvider;

  private final Provider<ShowAdHolder> showAdHolderProvider;

  private final Provider<AdsRemoteConfig> adsRemoteConfigProvider;

  private final Provider<Gson> gsonProvider;

  public NewsViewModel_Factory(Provider<Context> contextProvider,
      Provider<UniteAdLoader.Factory> factoryProvider,
      Provider<ShowAdHolder> showAdHolderProvider,
      Provider<AdsRemoteConfig> adsRemoteConfigProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
    this.showAdHolderProvider = showAdHolderProvider;
    this.adsRemoteConfigProvider = adsRemoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Resolves every provider on each call; whether repeated calls share instances such as the Gson
   * object depends on how those providers are bound.
   */
  public NewsViewModel get() {
    return newInstance(contextProvider.get(), factoryProvider.get(), showAdHolderProvider.get(), adsRemoteConfigProvider.get(), gsonProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UniteAdLoader.Factory> factoryProvider,
      Provider<ShowAdHolder> showAdHolderProvider,
      Provider<AdsRemoteConfig> adsRemoteConfigProvider,
      Provider<Gson> gsonProvider) {
    return new NewsViewModel_Factory(contextProvider, factoryProvider, showAdHolderProvider, adsRemoteConfigProvider, gsonProvider);
  }

  /**
   * Calls the constructor directly with already resolved values, so its parameter order must match
   * the NewsViewModel constructor.
   */
  public static NewsViewModel newInstance(Context context, UniteAdLoader.Factory factory, ShowAdHolder showAdHolder, AdsRemoteConfig adsRemoteConfig, Gson gson) {
    return new NewsViewModel(context, factory, showAdHolder, adsRemoteConfig, gson);
  }
}
