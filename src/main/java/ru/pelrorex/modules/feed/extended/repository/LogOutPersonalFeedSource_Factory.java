/*
 * Creates LogOutPersonalFeedSource in two phases. The first constructs it with the API and the
 * injector, and the second sets the item builder, cache manager and ad holder through
 * FeedDataSource_MembersInjector. Because field injection runs only after construction, those
 * three members are not yet set while the constructor runs. Every get() call returns a new, fully
 * injected instance.
 */
package ru.pelrorex.modules.feed.extended.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.cache.core.FeedDataSource_MembersInjector;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class LogOutPersonalFeedSource_Factory implements Factory<LogOutPersonalFeedSource> {
  /**
   * Only the first two providers feed the constructor; the other three fill fields on the base
   * data source.
   */
  private final Provider<FeedApi> apiProvider;

  private final Provider<Injector> injectorProvider;

  private final Provider<FeedItemBuilder> itemBuilderProvider;

  private final Provider<FeedCacheManager> cacheManagerProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  public LogOutPersonalFeedSource_Factory(Provider<FeedApi> apiProvider,
      Provider<Injector> injectorProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    this.apiProvider = apiProvider;
    this.injectorProvider = injectorProvider;
    this.itemBuilderProvider = itemBuilderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public LogOutPersonalFeedSource get() {
    // newInstance skips member injection, so the three calls below are needed before the instance
    // can be used.
    LogOutPersonalFeedSource instance = newInstance(apiProvider.get(), injectorProvider.get());
    FeedDataSource_MembersInjector.injectItemBuilder(instance, itemBuilderProvider.get());
    FeedDataSource_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    FeedDataSource_MembersInjector.injectShowAd(instance, showAdProvider.get());
    return instance;
  }

  public static LogOutPersonalFeedSource_Factory create(Provider<FeedApi> apiProvider,
      Provider<Injector> injectorProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    return new LogOutPersonalFeedSource_Factory(apiProvider, injectorProvider, itemBuilderProvider, cacheManagerProvider, showAdProvider);
  }

  /**
   * Anyone calling this directly gets an instance whose item builder, cache manager and ad holder
   * have not been injected.
   */
  public static LogOutPersonalFeedSource newInstance(FeedApi api, Injector injector) {
    return new LogOutPersonalFeedSource(api, injector);
  }
}
