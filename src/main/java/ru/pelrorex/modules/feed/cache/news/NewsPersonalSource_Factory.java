/*
 * Creates NewsPersonalSource instances from a feed API and an injector. Each instance then
 * receives the item builder, cache manager and ad holder through FeedDataSource_MembersInjector.
 * All five providers wait unresolved until get, which queries each of them once per call.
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

public final class NewsPersonalSource_Factory implements Factory<NewsPersonalSource> {
  private final Provider<FeedApi> apiProvider;

  private final Provider<Injector> injectorProvider;

  private final Provider<FeedItemBuilder> itemBuilderProvider;

  private final Provider<FeedCacheManager> cacheManagerProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  public NewsPersonalSource_Factory(Provider<FeedApi> apiProvider,
      Provider<Injector> injectorProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    this.apiProvider = apiProvider;
    this.injectorProvider = injectorProvider;
    this.itemBuilderProvider = itemBuilderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public NewsPersonalSource get() {
    // Only the API and the injector go to the constructor; the other three providers are used in
    // the next step, and each call creates a new source.
    NewsPersonalSource instance = newInstance(apiProvider.get(), injectorProvider.get());
    // Because these assignments follow construction, the NewsPersonalSource constructor must not
    // depend on the injected fields.
    FeedDataSource_MembersInjector.injectItemBuilder(instance, itemBuilderProvider.get());FeedDataSource_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());FeedDataSource_MembersInjector.injectShowAd(instance, showAdProvider.get());
    return instance;
  }

  public static NewsPersonalSource_Factory create(Provider<FeedApi> apiProvider,
      Provider<Injector> injectorProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    return new NewsPersonalSource_Factory(apiProvider, injectorProvider, itemBuilderProvider, cacheManagerProvider, showAdProvider);
  }

  /**
   * Construction only: the three FeedDataSource fields are not assigned here, so a direct caller
   * has to inject them.
   */
  public static NewsPersonalSource newInstance(FeedApi api, Injector injector) {
    return new NewsPersonalSource(api, injector);
  }
}
