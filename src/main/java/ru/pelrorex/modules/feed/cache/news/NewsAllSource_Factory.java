/*
 * Produces NewsAllSource instances from a feed API and an injector, then completes them with the
 * three FeedDataSource fields. get is the only path that runs both stages. The five providers are
 * held unresolved until get runs, and each call queries every one of them afresh.
 */
package ru.pelrorex.modules.feed.cache.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.cache.core.FeedDataSource_MembersInjector;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class NewsAllSource_Factory implements Factory<NewsAllSource> {
  private final Provider<FeedApi> apiProvider;

  private final Provider<Injector> injectorProvider;

  private final Provider<FeedItemBuilder> itemBuilderProvider;

  private final Provider<FeedCacheManager> cacheManagerProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  public NewsAllSource_Factory(Provider<FeedApi> apiProvider, Provider<Injector> injectorProvider,
      Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    this.apiProvider = apiProvider;
    this.injectorProvider = injectorProvider;
    this.itemBuilderProvider = itemBuilderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public NewsAllSource get() {
    // Only the API and the injector reach the constructor; each call creates a new NewsAllSource.
    NewsAllSource instance = newInstance(apiProvider.get(), injectorProvider.get());
    // These assignments come after the constructor returns, so that constructor cannot rely on the
    // builder, cache manager or ad holder.
    FeedDataSource_MembersInjector.injectItemBuilder(instance, itemBuilderProvider.get());FeedDataSource_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());FeedDataSource_MembersInjector.injectShowAd(instance, showAdProvider.get());
    return instance;
  }

  public static NewsAllSource_Factory create(Provider<FeedApi> apiProvider,
      Provider<Injector> injectorProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    return new NewsAllSource_Factory(apiProvider, injectorProvider, itemBuilderProvider, cacheManagerProvider, showAdProvider);
  }

  /**
   * This method performs construction only and leaves the three FeedDataSource fields for the
   * caller to inject.
   */
  public static NewsAllSource newInstance(FeedApi api, Injector injector) {
    return new NewsAllSource(api, injector);
  }
}
