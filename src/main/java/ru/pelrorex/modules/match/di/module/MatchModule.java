/*
 * Tells Dagger how to build the match feature's dependencies. Seven methods turn one injected
 * Retrofit into HTTP service proxies. Three return new sidebar runner factories. One wraps an
 * ImageLoader in a sidebar image delegate, and one assembles a TeamFeedSource from feed, cache,
 * favourites and calendar collaborators. None of the methods carries a scope annotation, so each
 * call builds a new object. The factory classes in this package each call one of these methods.
 */
package ru.pelrorex.modules.match.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.api.sources.DataSource;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.sidebar.ISidebarImageLoaderDelegate;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.match.api.PopularItemsApi;
import ru.pelrorex.modules.match.api.services.FactApi;
import ru.pelrorex.modules.match.api.services.MatchVideoApi;
import ru.pelrorex.modules.match.api.services.PlayerApi;
import ru.pelrorex.modules.match.api.services.SearchApi;
import ru.pelrorex.modules.match.api.services.TeamApi;
import ru.pelrorex.modules.match.api.services.TournamentApi;
import ru.pelrorex.modules.match.cache.TeamFeedSource;
import ru.pelrorex.modules.match.config.sidebar.FavouritesSidebarRunnerFactory;
import ru.pelrorex.modules.match.config.sidebar.MatchCenterSidebarRunnerFactory;
import ru.pelrorex.modules.match.config.sidebar.StatisticsSidebarRunnerFactory;
import ru.pelrorex.modules.match.config.sidebar.TagTeamSidebarImageLoaderDelegate;
import ru.pelrorex.modules.match.ui.builders.CalendarMatchItemBuilder;
import ru.pelrorex.modules.match.ui.util.ImageLoader;

/**
 * Holds no fields, so one instance can back every factory that receives it.
 */
@Module
public class MatchModule {

    @Provides
    public PlayerApi providePlayerApi(Retrofit retrofit) {
        // Retrofit.create returns a proxy that turns calls on the interface into HTTP requests,
        // using the base URL and converters set on the injected Retrofit. It throws
        // IllegalArgumentException if the given type is not an interface. The six methods below
        // follow the same pattern.
        return retrofit.create(PlayerApi.class);
    }

    @Provides
    public TeamApi provideTeamApi(Retrofit retrofit) {
        return retrofit.create(TeamApi.class);
    }

    @Provides
    public FactApi provideFactApi(Retrofit retrofit) {
        return retrofit.create(FactApi.class);
    }

    @Provides
    public SearchApi provideSearchApi(Retrofit retrofit) {
        return retrofit.create(SearchApi.class);
    }

    @Provides
    public MatchVideoApi provideVideoApi(Retrofit retrofit) {
        return retrofit.create(MatchVideoApi.class);
    }

    @Provides
    public TournamentApi provideTournamentApi(Retrofit retrofit) {
        return retrofit.create(TournamentApi.class);
    }

    @Provides
    public PopularItemsApi providePopularItemsApi(Retrofit retrofit) {
        return retrofit.create(PopularItemsApi.class);
    }

    /**
     * Returns ISidebarRunnerFactory, the same declared type as the next two methods. Each of the
     * three builds a fresh object that takes no arguments.
     */
    @Provides
    public ISidebarRunnerFactory provideMatchCenterRunner() {
        return new MatchCenterSidebarRunnerFactory();
    }

    @Provides
    public ISidebarRunnerFactory provideStatisticsRunnerFactory() {
        return new StatisticsSidebarRunnerFactory();
    }

    @Provides
    public ISidebarRunnerFactory provideFavouritesRunnerFactory() {
        return new FavouritesSidebarRunnerFactory();
    }

    /**
     * The delegate gets the injected ImageLoader through its constructor, so it loads images with
     * whichever loader the graph supplies.
     */
    @Provides
    public ISidebarImageLoaderDelegate provideSidebarImageLoaderDelegate(ImageLoader imageLoader) {
        return new TagTeamSidebarImageLoaderDelegate(imageLoader);
    }

    /**
     * Argument order must match the TeamFeedSource constructor: context, feed API, item builder,
     * cache manager, favourites manager, calendar builder. The declared return type is the general
     * DataSource, so consumers see only that interface.
     */
    @Provides
    public DataSource provideTagFeedDataSource(Context ctx,
                                               FeedApi api,
                                               FeedItemBuilder itemBuilder,
                                               FeedCacheManager cacheManager,
                                               FavoritesManager favoritesManager,
                                               CalendarMatchItemBuilder calendarBuilder) {
        return new TeamFeedSource(ctx, api, itemBuilder, cacheManager, favoritesManager, calendarBuilder);
    }
}
