/*
 * Builds RelatedFeedSource objects for Dagger. Each get() call asks every stored Provider for a
 * value, constructs the source from the API and injector, then sets three inherited fields through
 * FeedDataSource_MembersInjector. The constructor only keeps the providers, so no dependency is
 * requested until get() runs. create() wraps providers into a factory; newInstance() builds a bare
 * source without the field injection.
 */
package ru.pelrorex.modules.feed.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.cache.core.FeedDataSource_MembersInjector;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class RelatedFeedSource_Factory implements Factory<RelatedFeedSource> {
  private final Provider<FeedApi> apiProvider;

  private final Provider<Injector> injectorProvider;

  private final Provider<FeedItemBuilder> itemBuilderProvider;

  private final Provider<FeedCacheManager> cacheManagerProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  /**
   * Stores the five providers unchanged and checks none of them, so a null provider only fails
   * later, when get() calls it.
   */
  public RelatedFeedSource_Factory(Provider<FeedApi> apiProvider,
      Provider<Injector> injectorProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    this.apiProvider = apiProvider;
    this.injectorProvider = injectorProvider;
    this.itemBuilderProvider = itemBuilderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public RelatedFeedSource get() {
    // Constructor arguments are resolved first and fields are injected afterwards, so while the
    // RelatedFeedSource constructor runs, this factory has not yet set the item builder, cache
    // manager or ad holder.
    RelatedFeedSource instance = newInstance(apiProvider.get(), injectorProvider.get());
    FeedDataSource_MembersInjector.injectItemBuilder(instance, itemBuilderProvider.get());
    FeedDataSource_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    FeedDataSource_MembersInjector.injectShowAd(instance, showAdProvider.get());
    // Nothing is cached here, so every get() call returns a new RelatedFeedSource.
    return instance;
  }

  public static RelatedFeedSource_Factory create(Provider<FeedApi> apiProvider,
      Provider<Injector> injectorProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    return new RelatedFeedSource_Factory(apiProvider, injectorProvider, itemBuilderProvider, cacheManagerProvider, showAdProvider);
  }

  public static RelatedFeedSource newInstance(FeedApi api, Injector injector) {
    return new RelatedFeedSource(api, injector);
  }
}
