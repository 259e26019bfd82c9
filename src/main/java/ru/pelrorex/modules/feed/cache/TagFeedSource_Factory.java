/*
 * Creates TagFeedSource instances for Dagger. It works like the other feed-source factories, but
 * the constructor takes three dependencies: the API, a locale holder and the injector. On each
 * get() the three constructor dependencies are requested in that order, the source is built, and
 * then the item builder, cache manager and ad holder are written into it through
 * FeedDataSource_MembersInjector. The static create() and newInstance() methods give the same
 * construction without an instance of this factory.
 */
package ru.pelrorex.modules.feed.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.cache.core.FeedDataSource_MembersInjector;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class TagFeedSource_Factory implements Factory<TagFeedSource> {
  private final Provider<FeedApi> apiProvider;

  /**
   * Only this factory of the group supplies a locale holder, and it is passed straight into the
   * TagFeedSource constructor rather than injected as a field.
   */
  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<Injector> injectorProvider;

  private final Provider<FeedItemBuilder> itemBuilderProvider;

  private final Provider<FeedCacheManager> cacheManagerProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  public TagFeedSource_Factory(Provider<FeedApi> apiProvider,
      Provider<ILocaleHolder> localeHolderProvider, Provider<Injector> injectorProvider,
      Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    this.apiProvider = apiProvider;
    this.localeHolderProvider = localeHolderProvider;
    this.injectorProvider = injectorProvider;
    this.itemBuilderProvider = itemBuilderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public TagFeedSource get() {
    // The argument order must match TagFeedSource(api, localeHolder, injector). Swapping the
    // locale holder and injector would not compile, because their types differ.
    TagFeedSource instance = newInstance(apiProvider.get(), localeHolderProvider.get(), injectorProvider.get());
    // The three field injections run after construction and in this order. None of them reads
    // another, so the order only fixes when each provider's get() is called.
    FeedDataSource_MembersInjector.injectItemBuilder(instance, itemBuilderProvider.get());
    FeedDataSource_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    FeedDataSource_MembersInjector.injectShowAd(instance, showAdProvider.get());
    return instance;
  }

  public static TagFeedSource_Factory create(Provider<FeedApi> apiProvider,
      Provider<ILocaleHolder> localeHolderProvider, Provider<Injector> injectorProvider,
      Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    return new TagFeedSource_Factory(apiProvider, localeHolderProvider, injectorProvider, itemBuilderProvider, cacheManagerProvider, showAdProvider);
  }

  /**
   * Callers using this directly receive a source whose item builder, cache manager and ad holder
   * have not been set by this factory.
   */
  public static TagFeedSource newInstance(FeedApi api, ILocaleHolder localeHolder,
      Injector injector) {
    return new TagFeedSource(api, localeHolder, injector);
  }
}
