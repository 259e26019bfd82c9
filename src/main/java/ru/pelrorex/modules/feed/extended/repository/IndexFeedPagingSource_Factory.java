package ru.pelrorex.modules.feed.extended.repository;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.cache.params.IndexFeedSourceParams;
import ru.pelrorex.modules.feed.extended.cache.index.IndexFeedSource;
import ru.pelrorex.modules.feed.extended.config.remoteconfig.SuggestedAppsRemoteConfig;
import ru.pelrorex.modules.worldcup.config.remoteconfig.WorldCupRemoteConfig;

/**
 * Assisted factory: params, showFavorites and selectionProvider come from the caller per call, the
 * other six dependencies from injected providers.
 */
public final class IndexFeedPagingSource_Factory {
  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<IndexFeedSource> dataSourceProvider;

  private final Provider<EndlessIndexFeedRepository> endlessFeedRepoProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<WorldCupRemoteConfig> worldCupRemoteConfigProvider;

  private final Provider<SuggestedAppsRemoteConfig> suggestedAppsRemoteConfigProvider;

  public IndexFeedPagingSource_Factory(Provider<ApplicationConfig> appConfigProvider,
      Provider<IndexFeedSource> dataSourceProvider,
      Provider<EndlessIndexFeedRepository> endlessFeedRepoProvider,
      Provider<ShowAdHolder> showAdProvider,
      Provider<WorldCupRemoteConfig> worldCupRemoteConfigProvider,
      Provider<SuggestedAppsRemoteConfig> suggestedAppsRemoteConfigProvider) {
    this.appConfigProvider = appConfigProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.endlessFeedRepoProvider = endlessFeedRepoProvider;
    this.showAdProvider = showAdProvider;
    this.worldCupRemoteConfigProvider = worldCupRemoteConfigProvider;
    this.suggestedAppsRemoteConfigProvider = suggestedAppsRemoteConfigProvider;
  }

  /**
   * Each call pulls fresh values from every provider, so unscoped dependencies are not shared
   * between paging sources.
   */
  public IndexFeedPagingSource get(IndexFeedSourceParams params, boolean showFavorites,
      Function0<? extends Item> selectionProvider) {
    // Argument order must match the IndexFeedPagingSource constructor: the three caller values
    // first, then the six injected ones.
    return newInstance(params, showFavorites, selectionProvider, appConfigProvider.get(), dataSourceProvider.get(), endlessFeedRepoProvider.get(), showAdProvider.get(), worldCupRemoteConfigProvider.get(), suggestedAppsRemoteConfigProvider.get());
  }

  public static IndexFeedPagingSource_Factory create(Provider<ApplicationConfig> appConfigProvider,
      Provider<IndexFeedSource> dataSourceProvider,
      Provider<EndlessIndexFeedRepository> endlessFeedRepoProvider,
      Provider<ShowAdHolder> showAdProvider,
      Provider<WorldCupRemoteConfig> worldCupRemoteConfigProvider,
      Provider<SuggestedAppsRemoteConfig> suggestedAppsRemoteConfigProvider) {
    return new IndexFeedPagingSource_Factory(appConfigProvider, dataSourceProvider, endlessFeedRepoProvider, showAdProvider, worldCupRemoteConfigProvider, suggestedAppsRemoteConfigProvider);
  }

  /**
   * Builds a paging source directly from explicit values, bypassing the providers; get() delegates
   * here.
   */
  public static IndexFeedPagingSource newInstance(IndexFeedSourceParams params,
      boolean showFavorites, Function0<? extends Item> selectionProvider,
      ApplicationConfig appConfig, IndexFeedSource dataSource,
      EndlessIndexFeedRepository endlessFeedRepo, ShowAdHolder showAd,
      WorldCupRemoteConfig worldCupRemoteConfig,
      SuggestedAppsRemoteConfig suggestedAppsRemoteConfig) {
    return new IndexFeedPagingSource(params, showFavorites, selectionProvider, appConfig, dataSource, endlessFeedRepo, showAd, worldCupRemoteConfig, suggestedAppsRemoteConfig);
  }
}
