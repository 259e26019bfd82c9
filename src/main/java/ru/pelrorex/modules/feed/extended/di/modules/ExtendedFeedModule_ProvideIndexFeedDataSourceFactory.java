/*
 * Dagger factory that assembles the index feed data source from six dependencies: the extended and
 * plain feed APIs, the index and feed item builders, the index cache manager and the ad holder.
 * create() and the constructor only store the six providers. Each get() resolves all six in a
 * fixed order and passes them to the static provide method. That method calls ExtendedFeedModule
 * and rejects a null result.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.sources.IDataSource;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.extended.api.ExtendedFeedApi;
import ru.pelrorex.modules.feed.extended.cache.index.IndexFeedCacheManager;
import ru.pelrorex.modules.feed.extended.ui.builders.IndexItemBuilder;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

/**
 * The type is exposed as IDataSource with wildcard parameters, so code that injects it sees only
 * IDataSource<?, ?>.
 */
public final class ExtendedFeedModule_ProvideIndexFeedDataSourceFactory implements Factory<IDataSource<?, ?>> {
  private final Provider<ExtendedFeedApi> apiProvider;

  private final Provider<FeedApi> feedApiProvider;

  private final Provider<IndexItemBuilder> indexItemsBuilderProvider;

  private final Provider<IndexFeedCacheManager> cacheManagerProvider;

  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  /**
   * This field carries the ShowAdHolder dependency; it is the sixth argument in every call below.
   */
  private final Provider<ShowAdHolder> showAdProvider;

  public ExtendedFeedModule_ProvideIndexFeedDataSourceFactory(
      Provider<ExtendedFeedApi> apiProvider, Provider<FeedApi> feedApiProvider,
      Provider<IndexItemBuilder> indexItemsBuilderProvider,
      Provider<IndexFeedCacheManager> cacheManagerProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider,
      Provider<ShowAdHolder> showAdProvider) {
    this.apiProvider = apiProvider;
    this.feedApiProvider = feedApiProvider;
    this.indexItemsBuilderProvider = indexItemsBuilderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public IDataSource<?, ?> get() {
    // The providers are called in the order the module method takes them: api, feedApi, index
    // builder, cache manager, feed builder, then the ad holder. Reordering them here would pass
    // values to the wrong parameters whenever two share a type, and otherwise fails to compile.
    return provideIndexFeedDataSource(apiProvider.get(), feedApiProvider.get(), indexItemsBuilderProvider.get(), cacheManagerProvider.get(), feedItemBuilderProvider.get(), showAdProvider.get());
  }

  public static ExtendedFeedModule_ProvideIndexFeedDataSourceFactory create(
      Provider<ExtendedFeedApi> apiProvider, Provider<FeedApi> feedApiProvider,
      Provider<IndexItemBuilder> indexItemsBuilderProvider,
      Provider<IndexFeedCacheManager> cacheManagerProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider,
      Provider<ShowAdHolder> showAdProvider) {
    // create() returns a new factory on every call, since each factory owns its own set of
    // providers.
    return new ExtendedFeedModule_ProvideIndexFeedDataSourceFactory(apiProvider, feedApiProvider, indexItemsBuilderProvider, cacheManagerProvider, feedItemBuilderProvider, showAdProvider);
  }

  public static IDataSource<?, ?> provideIndexFeedDataSource(ExtendedFeedApi api,
      FeedApi feedApi, IndexItemBuilder indexItemsBuilder, IndexFeedCacheManager cacheManager,
      FeedItemBuilder feedItemBuilder, ShowAdHolder showAd) {
    // If the module method returns null, this throws NullPointerException with the message instead
    // of injecting null.
    return Preconditions.checkNotNull(ExtendedFeedModule.provideIndexFeedDataSource(api, feedApi, indexItemsBuilder, cacheManager, feedItemBuilder, showAd), "Cannot return null from a non-@Nullable @Provides method");
  }
}
