/*
 * Fills the three FeedDataSource fields that are set after construction rather than passed to a
 * constructor: an item builder, a cache manager and an ad holder. injectMembers works on an
 * instance that has already been built and takes one value from each provider. The static inject
 * methods perform the same assignments one at a time, so factories for concrete sources can call
 * them right after running a constructor.
 */
package ru.pelrorex.modules.feed.cache.core;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.api.datasource.params.list.ListParams;
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class FeedDataSource_MembersInjector<SP extends SourceParams, LP extends ListParams> implements MembersInjector<FeedDataSource<SP, LP>> {
  private final Provider<FeedItemBuilder> itemBuilderProvider;

  private final Provider<FeedCacheManager> cacheManagerProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  /**
   * The providers are stored and not queried here, so no dependency is resolved until
   * injectMembers runs.
   */
  public FeedDataSource_MembersInjector(Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    this.itemBuilderProvider = itemBuilderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public void injectMembers(FeedDataSource<SP, LP> instance) {
    // Each provider is queried on every call, so whether two sources share a value depends on how
    // that binding is scoped; fields are assigned in this order.
    injectItemBuilder(instance, itemBuilderProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectShowAd(instance, showAdProvider.get());
  }

  /**
   * Static and generic over SP and LP, so a factory for any subclass, even one in another package,
   * can assign the field without an injector instance.
   */
  public static <SP extends SourceParams, LP extends ListParams> void injectItemBuilder(FeedDataSource<SP, LP> instance, FeedItemBuilder itemBuilder) {
    instance.itemBuilder = itemBuilder;
  }

  public static <SP extends SourceParams, LP extends ListParams> void injectCacheManager(FeedDataSource<SP, LP> instance, FeedCacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static <SP extends SourceParams, LP extends ListParams> void injectShowAd(FeedDataSource<SP, LP> instance, ShowAdHolder showAd) {
    instance.showAd = showAd;
  }
}
