/*
 * Dagger factory that builds the logged-out personal feed data source from a FeedApi, a
 * FeedItemBuilder and a FeedCacheManager via the static ExtendedFeedModule method. The constructor
 * and create() only store the three providers. Each get() resolves all three and calls the static
 * provide method, which delegates to the module and checks for null.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.sources.IDataSource;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

/**
 * The result is typed IDataSource<?, ?>, so consumers see the source only through that wildcard
 * type.
 */
public final class ExtendedFeedModule_ProvideLogOutPersonalFeedSourceFactory implements Factory<IDataSource<?, ?>> {
  private final Provider<FeedApi> apiProvider;

  private final Provider<FeedItemBuilder> builderProvider;

  private final Provider<FeedCacheManager> cacheManagerProvider;

  public ExtendedFeedModule_ProvideLogOutPersonalFeedSourceFactory(Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> builderProvider,
      Provider<FeedCacheManager> cacheManagerProvider) {
    this.apiProvider = apiProvider;
    this.builderProvider = builderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public IDataSource<?, ?> get() {
    // The arguments go in the module's parameter order: the API, then the builder, then the cache
    // manager. Each provider is called again on every get().
    return provideLogOutPersonalFeedSource(apiProvider.get(), builderProvider.get(), cacheManagerProvider.get());
  }

  public static ExtendedFeedModule_ProvideLogOutPersonalFeedSourceFactory create(
      Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> builderProvider,
      Provider<FeedCacheManager> cacheManagerProvider) {
    // A new factory is made on every create(), each owning its own providers.
    return new ExtendedFeedModule_ProvideLogOutPersonalFeedSourceFactory(apiProvider, builderProvider, cacheManagerProvider);
  }

  public static IDataSource<?, ?> provideLogOutPersonalFeedSource(FeedApi api,
      FeedItemBuilder builder, FeedCacheManager cacheManager) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(ExtendedFeedModule.provideLogOutPersonalFeedSource(api, builder, cacheManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
