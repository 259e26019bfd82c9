/*
 * Dagger factory that builds the personal-feed data source from seven injected dependencies. Each
 * dependency is held as a Provider, and get() resolves all seven at call time. It then hands them
 * to ExtendedFeedModule.providePersonalFeedDataSource. A null from that module method is turned
 * into an exception rather than passed on to the graph.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.sources.IDataSource;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.extended.api.ExtendedFeedApi;
import ru.pelrorex.modules.feed.extended.cache.personalfeed.PersonalFeedCacheManager;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.statuses.api.services.StatusApi;
import ru.pelrorex.modules.statuses.cache.StatusFriendsManager;
import ru.pelrorex.modules.statuses.ui.builder.StatusItemBuilder;

public final class ExtendedFeedModule_ProvidePersonalFeedDataSourceFactory implements Factory<IDataSource<?, ?>> {
  private final Provider<FeedApi> feedApiProvider;

  private final Provider<StatusApi> statusApiProvider;

  private final Provider<ExtendedFeedApi> extendedFeedApiProvider;

  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  private final Provider<StatusItemBuilder> statusItemBuilderProvider;

  private final Provider<StatusFriendsManager> friendsManagerProvider;

  private final Provider<PersonalFeedCacheManager> cacheManagerProvider;

  public ExtendedFeedModule_ProvidePersonalFeedDataSourceFactory(
      Provider<FeedApi> feedApiProvider, Provider<StatusApi> statusApiProvider,
      Provider<ExtendedFeedApi> extendedFeedApiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider,
      Provider<StatusItemBuilder> statusItemBuilderProvider,
      Provider<StatusFriendsManager> friendsManagerProvider,
      Provider<PersonalFeedCacheManager> cacheManagerProvider) {
    this.feedApiProvider = feedApiProvider;
    this.statusApiProvider = statusApiProvider;
    this.extendedFeedApiProvider = extendedFeedApiProvider;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
    this.statusItemBuilderProvider = statusItemBuilderProvider;
    this.friendsManagerProvider = friendsManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public IDataSource<?, ?> get() {
    // Every get() call pulls a fresh value from each provider in constructor order and builds
    // through the module method, so this factory does not itself cache the result.
    return providePersonalFeedDataSource(feedApiProvider.get(), statusApiProvider.get(), extendedFeedApiProvider.get(), feedItemBuilderProvider.get(), statusItemBuilderProvider.get(), friendsManagerProvider.get(), cacheManagerProvider.get());
  }

  /**
   * Static entry point the generated component uses to wire the factory; it only stores the
   * providers and resolves nothing until get() is called.
   */
  public static ExtendedFeedModule_ProvidePersonalFeedDataSourceFactory create(
      Provider<FeedApi> feedApiProvider, Provider<StatusApi> statusApiProvider,
      Provider<ExtendedFeedApi> extendedFeedApiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider,
      Provider<StatusItemBuilder> statusItemBuilderProvider,
      Provider<StatusFriendsManager> friendsManagerProvider,
      Provider<PersonalFeedCacheManager> cacheManagerProvider) {
    return new ExtendedFeedModule_ProvidePersonalFeedDataSourceFactory(feedApiProvider, statusApiProvider, extendedFeedApiProvider, feedItemBuilderProvider, statusItemBuilderProvider, friendsManagerProvider, cacheManagerProvider);
  }

  /**
   * Static variant taking already-resolved dependencies, so a component can call the module method
   * without going through providers.
   */
  public static IDataSource<?, ?> providePersonalFeedDataSource(
      FeedApi feedApi, StatusApi statusApi, ExtendedFeedApi extendedFeedApi,
      FeedItemBuilder feedItemBuilder, StatusItemBuilder statusItemBuilder,
      StatusFriendsManager friendsManager, PersonalFeedCacheManager cacheManager) {
    // The module method is declared without @Nullable, so a null result makes checkNotNull throw a
    // NullPointerException carrying this message instead of injecting null.
    return Preconditions.checkNotNull(ExtendedFeedModule.providePersonalFeedDataSource(feedApi, statusApi, extendedFeedApi, feedItemBuilder, statusItemBuilder, friendsManager, cacheManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
