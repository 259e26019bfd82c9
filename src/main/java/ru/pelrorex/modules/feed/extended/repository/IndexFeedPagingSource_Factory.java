/*
 * Builds IndexFeedPagingSource objects from two kinds of input. The feed params, the boolean flag
 * and the item supplier come from the caller, and the six service dependencies come from injected
 * providers. The constructor stores the providers only. Each get() call then resolves every
 * provider again and passes all nine values through newInstance to the constructor.
 * IndexFeedPagingSource_Factory_Impl wraps this class so that callers see only the three
 * caller-side arguments.
 */
package ru.pelrorex.modules.feed.extended.repository;

import dagger.internal.DoubleCheck;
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
 * Assisted factory of IndexFeedPagingSource: the assisted values come from the caller, the rest from the graph.
 */
public final class IndexFeedPagingSource_Factory {
  /**
   * Each field is only a Provider handle, so no dependency is created while this factory is being
   * built.
   */
  private final Provider<ApplicationConfig> applicationConfigProvider;

  private final Provider<IndexFeedSource> indexFeedSourceProvider;

  private final Provider<EndlessIndexFeedRepository> endlessIndexFeedRepositoryProvider;

  private final Provider<ShowAdHolder> showAdHolderProvider;

  private final Provider<WorldCupRemoteConfig> worldCupRemoteConfigProvider;

  private final Provider<SuggestedAppsRemoteConfig> suggestedAppsRemoteConfigProvider;

  public IndexFeedPagingSource_Factory(Provider<ApplicationConfig> applicationConfigProvider,
      Provider<IndexFeedSource> indexFeedSourceProvider,
      Provider<EndlessIndexFeedRepository> endlessIndexFeedRepositoryProvider,
      Provider<ShowAdHolder> showAdHolderProvider,
      Provider<WorldCupRemoteConfig> worldCupRemoteConfigProvider,
      Provider<SuggestedAppsRemoteConfig> suggestedAppsRemoteConfigProvider) {
    this.applicationConfigProvider = applicationConfigProvider;
    this.indexFeedSourceProvider = indexFeedSourceProvider;
    this.endlessIndexFeedRepositoryProvider = endlessIndexFeedRepositoryProvider;
    this.showAdHolderProvider = showAdHolderProvider;
    this.worldCupRemoteConfigProvider = worldCupRemoteConfigProvider;
    this.suggestedAppsRemoteConfigProvider = suggestedAppsRemoteConfigProvider;
  }

  /**
   * Returns a new paging source on every call. The providers are queried at each call, so whether
   * two sources share a dependency depends on how that provider is scoped, not on this method.
   */
  public IndexFeedPagingSource get(IndexFeedSourceParams indexFeedSourceParams, boolean booleanValue, Function0<? extends Item> function0) {
    return newInstance(indexFeedSourceParams, booleanValue, function0, applicationConfigProvider.get(), indexFeedSourceProvider.get(), endlessIndexFeedRepositoryProvider.get(), showAdHolderProvider.get(), worldCupRemoteConfigProvider.get(), suggestedAppsRemoteConfigProvider.get());
  }

  /**
   * Static entry point for Dagger's component code; it is the same as calling the constructor.
   */
  public static IndexFeedPagingSource_Factory create(Provider<ApplicationConfig> applicationConfigProvider,
      Provider<IndexFeedSource> indexFeedSourceProvider,
      Provider<EndlessIndexFeedRepository> endlessIndexFeedRepositoryProvider,
      Provider<ShowAdHolder> showAdHolderProvider,
      Provider<WorldCupRemoteConfig> worldCupRemoteConfigProvider,
      Provider<SuggestedAppsRemoteConfig> suggestedAppsRemoteConfigProvider) {
    return new IndexFeedPagingSource_Factory(applicationConfigProvider, indexFeedSourceProvider, endlessIndexFeedRepositoryProvider, showAdHolderProvider, worldCupRemoteConfigProvider, suggestedAppsRemoteConfigProvider);
  }

  /**
   * Arguments are passed positionally in the constructor's order: the three caller-supplied values
   * first, then the six graph dependencies. Adding a dependency means changing this parameter
   * list, the call in get() and the constructor together.
   */
  public static IndexFeedPagingSource newInstance(IndexFeedSourceParams indexFeedSourceParams, boolean booleanValue, Function0<? extends Item> function0, ApplicationConfig applicationConfig, IndexFeedSource indexFeedSource, EndlessIndexFeedRepository endlessIndexFeedRepository, ShowAdHolder showAdHolder, WorldCupRemoteConfig worldCupRemoteConfig, SuggestedAppsRemoteConfig suggestedAppsRemoteConfig) {
    return new IndexFeedPagingSource(indexFeedSourceParams, booleanValue, function0, applicationConfig, indexFeedSource, endlessIndexFeedRepository, showAdHolder, worldCupRemoteConfig, suggestedAppsRemoteConfig);
  }
}
