/*
 * Creates NewsSingleSource instances from a feed API and an injector, then fills the three
 * FeedDataSource fields through the shared member injector. The providers are kept unresolved
 * until get runs, and each call asks every provider once and returns a separate source.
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

public final class NewsSingleSource_Factory implements Factory<NewsSingleSource> {
  private final Provider<FeedApi> apiProvider;

  private final Provider<Injector> injectorProvider;

  private final Provider<FeedItemBuilder> itemBuilderProvider;

  private final Provider<FeedCacheManager> cacheManagerProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  public NewsSingleSource_Factory(Provider<FeedApi> apiProvider, Provider<Injector> injectorProvider,
      Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    this.apiProvider = apiProvider;
    this.injectorProvider = injectorProvider;
    this.itemBuilderProvider = itemBuilderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public NewsSingleSource get() {
    // Every call to get runs the constructor again, passing only the API and the injector.
    NewsSingleSource instance = newInstance(apiProvider.get(), injectorProvider.get());
    // The fields are assigned after the constructor has finished, in the order item builder, cache
    // manager, ad holder.
    FeedDataSource_MembersInjector.injectItemBuilder(instance, itemBuilderProvider.get());FeedDataSource_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());FeedDataSource_MembersInjector.injectShowAd(instance, showAdProvider.get());
    return instance;
  }

  public static NewsSingleSource_Factory create(Provider<FeedApi> apiProvider,
      Provider<Injector> injectorProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    return new NewsSingleSource_Factory(apiProvider, injectorProvider, itemBuilderProvider, cacheManagerProvider, showAdProvider);
  }

  /**
   * This method does not perform field injection; a caller using it instead of get must assign
   * those three fields.
   */
  public static NewsSingleSource newInstance(FeedApi api, Injector injector) {
    return new NewsSingleSource(api, injector);
  }
}
