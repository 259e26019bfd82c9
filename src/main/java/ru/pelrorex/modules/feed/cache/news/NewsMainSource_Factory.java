/*
 * Creates NewsMainSource instances, which, unlike the other news sources here, also take a morning
 * digest remote config in their constructor alongside the feed API and the injector. Afterwards
 * the item builder, cache manager and ad holder are assigned through
 * FeedDataSource_MembersInjector. Providers are stored at construction and queried only inside
 * get, one value each per call.
 */
package ru.pelrorex.modules.feed.cache.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.cache.core.FeedDataSource_MembersInjector;
import ru.pelrorex.modules.feed.config.remoteconfig.MorningDigestAbRemoteConfig;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class NewsMainSource_Factory implements Factory<NewsMainSource> {
  private final Provider<FeedApi> apiProvider;

  /**
   * This extra dependency is the reason this factory's constructor and create take six providers
   * instead of five.
   */
  private final Provider<MorningDigestAbRemoteConfig> morningDigestRemoteConfigProvider;

  private final Provider<Injector> injectorProvider;

  private final Provider<FeedItemBuilder> itemBuilderProvider;

  private final Provider<FeedCacheManager> cacheManagerProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  public NewsMainSource_Factory(Provider<FeedApi> apiProvider,
      Provider<MorningDigestAbRemoteConfig> morningDigestRemoteConfigProvider,
      Provider<Injector> injectorProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    this.apiProvider = apiProvider;
    this.morningDigestRemoteConfigProvider = morningDigestRemoteConfigProvider;
    this.injectorProvider = injectorProvider;
    this.itemBuilderProvider = itemBuilderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public NewsMainSource get() {
    // The argument order must match the NewsMainSource constructor: API, remote config, then
    // injector. Each call returns a new instance.
    NewsMainSource instance = newInstance(apiProvider.get(), morningDigestRemoteConfigProvider.get(), injectorProvider.get());
    // Field injection runs after construction, so the NewsMainSource constructor cannot see these
    // three values.
    FeedDataSource_MembersInjector.injectItemBuilder(instance, itemBuilderProvider.get());FeedDataSource_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());FeedDataSource_MembersInjector.injectShowAd(instance, showAdProvider.get());
    return instance;
  }

  public static NewsMainSource_Factory create(Provider<FeedApi> apiProvider,
      Provider<MorningDigestAbRemoteConfig> morningDigestRemoteConfigProvider,
      Provider<Injector> injectorProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    return new NewsMainSource_Factory(apiProvider, morningDigestRemoteConfigProvider, injectorProvider, itemBuilderProvider, cacheManagerProvider, showAdProvider);
  }

  /**
   * Builds the source without field injection; callers bypassing get must apply the three inject
   * methods themselves.
   */
  public static NewsMainSource newInstance(FeedApi api,
      MorningDigestAbRemoteConfig morningDigestRemoteConfig, Injector injector) {
    return new NewsMainSource(api, morningDigestRemoteConfig, injector);
  }
}
