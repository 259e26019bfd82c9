/*
 * Constructs ArticlesPersonalSource instances for Dagger. get() pulls the API and injector to call
 * the constructor, then writes three more dependencies into the new object through the
 * FeedDataSource_MembersInjector helper shared by all these sources. The providers are stored in
 * the constructor and used only inside get(). A fresh source results from each call, and the
 * static create() and newInstance() methods expose the same steps without the field injection in
 * the latter case.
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

/**
 * The class is final and has no mutable state; its only fields are the five final providers.
 */
public final class ArticlesPersonalSource_Factory implements Factory<ArticlesPersonalSource> {
  private final Provider<FeedApi> apiProvider;

  private final Provider<Injector> injectorProvider;

  private final Provider<FeedItemBuilder> itemBuilderProvider;

  private final Provider<FeedCacheManager> cacheManagerProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  public ArticlesPersonalSource_Factory(Provider<FeedApi> apiProvider,
      Provider<Injector> injectorProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    this.apiProvider = apiProvider;
    this.injectorProvider = injectorProvider;
    this.itemBuilderProvider = itemBuilderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public ArticlesPersonalSource get() {
    // The construction step must come first, because the member-injection calls need an existing
    // instance to write into.
    ArticlesPersonalSource instance = newInstance(apiProvider.get(), injectorProvider.get());
    FeedDataSource_MembersInjector.injectItemBuilder(instance, itemBuilderProvider.get());
    FeedDataSource_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    // After this call all three inherited fields have been set, so the returned source is fully
    // wired.
    FeedDataSource_MembersInjector.injectShowAd(instance, showAdProvider.get());
    return instance;
  }

  public static ArticlesPersonalSource_Factory create(Provider<FeedApi> apiProvider,
      Provider<Injector> injectorProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    return new ArticlesPersonalSource_Factory(apiProvider, injectorProvider, itemBuilderProvider, cacheManagerProvider, showAdProvider);
  }

  /**
   * Does the constructor step only; get() adds the three field injections on top of it.
   */
  public static ArticlesPersonalSource newInstance(FeedApi api, Injector injector) {
    return new ArticlesPersonalSource(api, injector);
  }
}
