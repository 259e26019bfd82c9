/*
 * Dagger factory for TeamFeedRepository. Each get call takes one value from each of the five
 * providers (context, feed API, favourites manager, feed item builder and calendar builder),
 * builds a new repository, and runs the members injector on it. The factory holds only its
 * providers, so every call returns a separate instance with its own favourites state.
 */
package ru.pelrorex.modules.match.repos;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.db.FavoritesManager;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.match.ui.builders.CalendarMatchItemBuilder;

/**
 * One provider for each constructor parameter, kept in constructor order.
 */
public final class TeamFeedRepository_Factory implements Factory<TeamFeedRepository> {
  private final MembersInjector<TeamFeedRepository> teamFeedRepositoryMembersInjector;

  private final Provider<Context> ctxProvider;

  private final Provider<FeedApi> apiProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  private final Provider<CalendarMatchItemBuilder> calendarBuilderProvider;

  public TeamFeedRepository_Factory(
      MembersInjector<TeamFeedRepository> teamFeedRepositoryMembersInjector,
      Provider<Context> ctxProvider,
      Provider<FeedApi> apiProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider,
      Provider<CalendarMatchItemBuilder> calendarBuilderProvider) {
    // Each null check takes effect only when JVM assertions are enabled.
    assert teamFeedRepositoryMembersInjector != null;
    this.teamFeedRepositoryMembersInjector = teamFeedRepositoryMembersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
    assert calendarBuilderProvider != null;
    this.calendarBuilderProvider = calendarBuilderProvider;
  }

  @Override
  public TeamFeedRepository get() {
    // Providers are resolved in the order the constructor takes its parameters, and member
    // injection is applied to the finished object.
    return MembersInjectors.injectMembers(
        teamFeedRepositoryMembersInjector,
        new TeamFeedRepository(
            ctxProvider.get(),
            apiProvider.get(),
            favManagerProvider.get(),
            feedItemBuilderProvider.get(),
            calendarBuilderProvider.get()));
  }

  /**
   * Static creation hook used by the component; it only forwards to the constructor.
   */
  public static Factory<TeamFeedRepository> create(
      MembersInjector<TeamFeedRepository> teamFeedRepositoryMembersInjector,
      Provider<Context> ctxProvider,
      Provider<FeedApi> apiProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider,
      Provider<CalendarMatchItemBuilder> calendarBuilderProvider) {
    return new TeamFeedRepository_Factory(
        teamFeedRepositoryMembersInjector,
        ctxProvider,
        apiProvider,
        favManagerProvider,
        feedItemBuilderProvider,
        calendarBuilderProvider);
  }
}
