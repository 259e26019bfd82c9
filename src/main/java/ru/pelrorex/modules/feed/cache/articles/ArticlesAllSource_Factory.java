/*
 * Produces ArticlesAllSource objects for Dagger using the same two-stage pattern as the other
 * article sources. A get() call first constructs the source from the API and injector providers.
 * It then injects the item builder, cache manager and ad holder via
 * FeedDataSource_MembersInjector. The factory keeps no other state, so calls do not affect one
 * another.
 */
package ru.pelrorex.modules.feed.cache.articles;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.cache.core.FeedDataSource_MembersInjector;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class ArticlesAllSource_Factory implements Factory<ArticlesAllSource> {
  private final Provider<FeedApi> apiProvider;

  private final Provider<Injector> injectorProvider;

  private final Provider<FeedItemBuilder> itemBuilderProvider;

  private final Provider<FeedCacheManager> cacheManagerProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  /**
   * Dependencies are held as providers, not values, so each get() can receive whatever the
   * bindings return at that moment.
   */
  public ArticlesAllSource_Factory(Provider<FeedApi> apiProvider,
      Provider<Injector> injectorProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    this.apiProvider = apiProvider;
    this.injectorProvider = injectorProvider;
    this.itemBuilderProvider = itemBuilderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public ArticlesAllSource get() {
    // If a provider throws here, no instance is returned and none of the later injections run.
    ArticlesAllSource instance = newInstance(apiProvider.get(), injectorProvider.get());
    FeedDataSource_MembersInjector.injectItemBuilder(instance, itemBuilderProvider.get());
    FeedDataSource_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    // The ad holder is injected last, after the item builder and cache manager.
    FeedDataSource_MembersInjector.injectShowAd(instance, showAdProvider.get());
    return instance;
  }

  public static ArticlesAllSource_Factory create(Provider<FeedApi> apiProvider,
      Provider<Injector> injectorProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    return new ArticlesAllSource_Factory(apiProvider, injectorProvider, itemBuilderProvider, cacheManagerProvider, showAdProvider);
  }

  /**
   * Static helper used by get(); calling it alone gives an ArticlesAllSource with no injected
   * fields.
   */
  public static ArticlesAllSource newInstance(FeedApi api, Injector injector) {
    return new ArticlesAllSource(api, injector);
  }
}
