/*
 * Supplies the DataSource built by provideTagFeedDataSource. It keeps one provider per constructor
 * input of TeamFeedSource. On each get() it pulls all six values, calls the module and rejects a
 * null result. Build it with create() or the constructor, passing the module and every provider
 * non-null.
 */
package ru.pelrorex.modules.match.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.sources.DataSource;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.match.ui.builders.CalendarMatchItemBuilder;

public final class MatchModule_ProvideTagFeedDataSourceFactory implements Factory<DataSource> {
  private final MatchModule module;
  /**
   * One provider per parameter of provideTagFeedDataSource, declared in that method's parameter
   * order: context, feed API, item builder, cache manager, favourites manager, calendar builder.
   */
  private final Provider<Context> ctxProvider;
  private final Provider<FeedApi> apiProvider;
  private final Provider<FeedItemBuilder> itemBuilderProvider;
  private final Provider<FeedCacheManager> cacheManagerProvider;
  private final Provider<FavoritesManager> favoritesManagerProvider;
  private final Provider<CalendarMatchItemBuilder> calendarBuilderProvider;

  public MatchModule_ProvideTagFeedDataSourceFactory(
      MatchModule module,
      Provider<Context> ctxProvider,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<CalendarMatchItemBuilder> calendarBuilderProvider) {
    // Each assert checks its argument only when assertions are enabled. Otherwise a null provider
    // is found only when get() calls it, and the NullPointerException then comes from that
    // provider call.
    assert module != null;
    this.module = module;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert itemBuilderProvider != null;
    this.itemBuilderProvider = itemBuilderProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
    assert favoritesManagerProvider != null;
    this.favoritesManagerProvider = favoritesManagerProvider;
    assert calendarBuilderProvider != null;
    this.calendarBuilderProvider = calendarBuilderProvider;
  }

  @Override
  public DataSource get() {
    // Java evaluates the arguments left to right, so the providers are called in parameter order,
    // from context to calendar builder, before the module method runs. If any provider throws, no
    // TeamFeedSource is built. Every get() repeats all six calls, and a null DataSource throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTagFeedDataSource(
            ctxProvider.get(),
            apiProvider.get(),
            itemBuilderProvider.get(),
            cacheManagerProvider.get(),
            favoritesManagerProvider.get(),
            calendarBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same seven arguments in the same order as the constructor and only forwards them.
   */
  public static Factory<DataSource> create(
      MatchModule module,
      Provider<Context> ctxProvider,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<CalendarMatchItemBuilder> calendarBuilderProvider) {
    return new MatchModule_ProvideTagFeedDataSourceFactory(
        module,
        ctxProvider,
        apiProvider,
        itemBuilderProvider,
        cacheManagerProvider,
        favoritesManagerProvider,
        calendarBuilderProvider);
  }
}
