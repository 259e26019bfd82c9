/*
 * Builds IndexFeedSource objects for dependency injection from nine collaborators: the index feed
 * and general feed APIs, index and feed item builders, a cache manager, an ad holder, an A/B
 * remote config, a polls repository and a locale holder. Each collaborator reaches the factory as
 * a javax.inject.Provider. get asks every provider for a value and passes the results to
 * newInstance, which is the only place that calls the IndexFeedSource constructor. create and the
 * public constructor build the same factory, and newInstance works without a factory when the
 * values are already at hand.
 */
package ru.pelrorex.modules.feed.extended.cache.index;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.extended.api.IndexFeedApi;
import ru.pelrorex.modules.feed.extended.config.remoteconfig.IndexFeedAbRemoteConfig;
import ru.pelrorex.modules.feed.extended.ui.builders.IndexItemBuilder;
import ru.pelrorex.modules.feed.repositories.PollsRepository;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class IndexFeedSource_Factory implements Factory<IndexFeedSource> {
  /**
   * There is one provider per IndexFeedSource constructor argument, and none is read until get
   * runs, so holding the factory builds no collaborator.
   */
  private final Provider<IndexFeedApi> indexFeedApiProvider;

  private final Provider<FeedApi> feedApiProvider;

  private final Provider<IndexItemBuilder> indexItemsBuilderProvider;

  private final Provider<IndexFeedCacheManager> cacheManagerProvider;

  private final Provider<FeedItemBuilder> feedBuilderProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<IndexFeedAbRemoteConfig> indexFeedRemoteConfigProvider;

  private final Provider<PollsRepository> pollsRepositoryProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  /**
   * Only stores the providers, without calling any of them.
   */
  public IndexFeedSource_Factory(Provider<IndexFeedApi> indexFeedApiProvider,
      Provider<FeedApi> feedApiProvider, Provider<IndexItemBuilder> indexItemsBuilderProvider,
      Provider<IndexFeedCacheManager> cacheManagerProvider,
      Provider<FeedItemBuilder> feedBuilderProvider, Provider<ShowAdHolder> showAdProvider,
      Provider<IndexFeedAbRemoteConfig> indexFeedRemoteConfigProvider,
      Provider<PollsRepository> pollsRepositoryProvider,
      Provider<ILocaleHolder> localeHolderProvider) {
    this.indexFeedApiProvider = indexFeedApiProvider;
    this.feedApiProvider = feedApiProvider;
    this.indexItemsBuilderProvider = indexItemsBuilderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.feedBuilderProvider = feedBuilderProvider;
    this.showAdProvider = showAdProvider;
    this.indexFeedRemoteConfigProvider = indexFeedRemoteConfigProvider;
    this.pollsRepositoryProvider = pollsRepositoryProvider;
    this.localeHolderProvider = localeHolderProvider;
  }

  @Override
  public IndexFeedSource get() {
    // Calls every provider on each get, left to right in constructor order, and returns a new
    // IndexFeedSource. Whether the collaborators themselves are shared between sources depends on
    // how each provider is bound.
    return newInstance(indexFeedApiProvider.get(), feedApiProvider.get(), indexItemsBuilderProvider.get(), cacheManagerProvider.get(), feedBuilderProvider.get(), showAdProvider.get(), indexFeedRemoteConfigProvider.get(), pollsRepositoryProvider.get(), localeHolderProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor.
   */
  public static IndexFeedSource_Factory create(Provider<IndexFeedApi> indexFeedApiProvider,
      Provider<FeedApi> feedApiProvider, Provider<IndexItemBuilder> indexItemsBuilderProvider,
      Provider<IndexFeedCacheManager> cacheManagerProvider,
      Provider<FeedItemBuilder> feedBuilderProvider, Provider<ShowAdHolder> showAdProvider,
      Provider<IndexFeedAbRemoteConfig> indexFeedRemoteConfigProvider,
      Provider<PollsRepository> pollsRepositoryProvider,
      Provider<ILocaleHolder> localeHolderProvider) {
    return new IndexFeedSource_Factory(indexFeedApiProvider, feedApiProvider, indexItemsBuilderProvider, cacheManagerProvider, feedBuilderProvider, showAdProvider, indexFeedRemoteConfigProvider, pollsRepositoryProvider, localeHolderProvider);
  }

  /**
   * Values are passed by position, so the argument order must match the IndexFeedSource
   * constructor. All nine types are distinct, so a swapped pair fails to compile.
   */
  public static IndexFeedSource newInstance(IndexFeedApi indexFeedApi, FeedApi feedApi,
      IndexItemBuilder indexItemBuilder, IndexFeedCacheManager cacheManager,
      FeedItemBuilder feedItemBuilder, ShowAdHolder showAdHolder,
      IndexFeedAbRemoteConfig indexFeedRemoteConfig, PollsRepository pollsRepository,
      ILocaleHolder localeHolder) {
    return new IndexFeedSource(indexFeedApi, feedApi, indexItemBuilder, cacheManager, feedItemBuilder, showAdHolder, indexFeedRemoteConfig, pollsRepository, localeHolder);
  }
}
