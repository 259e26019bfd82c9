/*
 * Dagger factory for the tag feed data source, which is built from the feed and team APIs, the
 * feed item and calendar match builders, the feed cache, favorites and the ad holder. It stores
 * one provider per dependency and resolves them all only when get runs. It then hands the
 * instances to the LegacyMatchModule singleton, whose result is null-checked. Callers receive the
 * source as an IDataSource with unknown type arguments, so they need a cast to use a concrete
 * type.
 */
package ru.pelrorex.modules.match.legacy.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.sources.IDataSource;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.match.legacy.api.TeamApi;
import ru.pelrorex.modules.match.legacy.ui.builders.CalendarMatchItemBuilder;

public final class LegacyMatchModule_ProvideTagFeedDataSourceFactory implements Factory<IDataSource<?, ?>> {
  /**
   * Constructing the factory only stores these providers; nothing is fetched or built until get is
   * called.
   */
  private final Provider<Context> ctxProvider;

  private final Provider<FeedApi> apiProvider;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<FeedItemBuilder> itemBuilderProvider;

  private final Provider<FeedCacheManager> cacheManagerProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<CalendarMatchItemBuilder> calendarBuilderProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  public LegacyMatchModule_ProvideTagFeedDataSourceFactory(Provider<Context> ctxProvider,
      Provider<FeedApi> apiProvider, Provider<TeamApi> teamApiProvider,
      Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<CalendarMatchItemBuilder> calendarBuilderProvider,
      Provider<ShowAdHolder> showAdProvider) {
    this.ctxProvider = ctxProvider;
    this.apiProvider = apiProvider;
    this.teamApiProvider = teamApiProvider;
    this.itemBuilderProvider = itemBuilderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.calendarBuilderProvider = calendarBuilderProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public IDataSource<?, ?> get() {
    // Every get fetches all eight dependencies and builds a new data source. Whether the
    // dependencies themselves are new or shared depends on each provider.
    return provideTagFeedDataSource(ctxProvider.get(), apiProvider.get(), teamApiProvider.get(), itemBuilderProvider.get(), cacheManagerProvider.get(), favoritesManagerProvider.get(), calendarBuilderProvider.get(), showAdProvider.get());
  }

  public static LegacyMatchModule_ProvideTagFeedDataSourceFactory create(
      Provider<Context> ctxProvider, Provider<FeedApi> apiProvider,
      Provider<TeamApi> teamApiProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<CalendarMatchItemBuilder> calendarBuilderProvider,
      Provider<ShowAdHolder> showAdProvider) {
    // Argument order must match the constructor's; the eight types all differ, so a swap fails to
    // compile.
    return new LegacyMatchModule_ProvideTagFeedDataSourceFactory(ctxProvider, apiProvider, teamApiProvider, itemBuilderProvider, cacheManagerProvider, favoritesManagerProvider, calendarBuilderProvider, showAdProvider);
  }

  /**
   * Static path for callers that already hold the instances, and also the one get uses. It throws
   * if the module returns null.
   */
  public static IDataSource<?, ?> provideTagFeedDataSource(Context ctx, FeedApi api,
      TeamApi teamApi, FeedItemBuilder itemBuilder, FeedCacheManager cacheManager,
      FavoritesManager favoritesManager, CalendarMatchItemBuilder calendarBuilder,
      ShowAdHolder showAdHolder) {
    return Preconditions.checkNotNullFromProvides(LegacyMatchModule.INSTANCE.provideTagFeedDataSource(ctx, api, teamApi, itemBuilder, cacheManager, favoritesManager, calendarBuilder, showAdHolder));
  }
}
