/*
 * Builds TeamFeedSource instances through Dagger's Factory contract. Each get() pulls dependencies
 * from the six providers, passes them to the constructor, then runs the members injector on the
 * new object. create is the static entry point that wires in the injector and providers, and the
 * constructor asserts that none of them is null.
 */
package ru.pelrorex.modules.match.cache;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.match.ui.builders.CalendarMatchItemBuilder;

public final class TeamFeedSource_Factory implements Factory<TeamFeedSource> {
  /**
   * Runs after construction, so any field or method injection declared on TeamFeedSource is
   * applied on top of the constructor arguments.
   */
  private final MembersInjector<TeamFeedSource> teamFeedSourceMembersInjector;

  private final Provider<Context> ctxProvider;

  private final Provider<FeedApi> apiProvider;

  private final Provider<FeedItemBuilder> itemBuilderProvider;

  private final Provider<FeedCacheManager> cacheManagerProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<CalendarMatchItemBuilder> calendarBuilderProvider;

  public TeamFeedSource_Factory(
      MembersInjector<TeamFeedSource> teamFeedSourceMembersInjector,
      Provider<Context> ctxProvider,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<CalendarMatchItemBuilder> calendarBuilderProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider
    // surfaces later, as a NullPointerException inside get().
    assert teamFeedSourceMembersInjector != null;
    this.teamFeedSourceMembersInjector = teamFeedSourceMembersInjector;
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
  public TeamFeedSource get() {
    // Every call asks each provider again. Whether dependencies are shared between instances
    // therefore depends on the providers' own scoping, not on this factory.
    return MembersInjectors.injectMembers(
        teamFeedSourceMembersInjector,
        new TeamFeedSource(
            ctxProvider.get(),
            apiProvider.get(),
            itemBuilderProvider.get(),
            cacheManagerProvider.get(),
            favoritesManagerProvider.get(),
            calendarBuilderProvider.get()));
  }

  public static Factory<TeamFeedSource> create(
      MembersInjector<TeamFeedSource> teamFeedSourceMembersInjector,
      Provider<Context> ctxProvider,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<CalendarMatchItemBuilder> calendarBuilderProvider) {
    // Equivalent to the constructor. The providers must be passed in the order the constructor
    // expects, since get() hands them to TeamFeedSource positionally.
    return new TeamFeedSource_Factory(
        teamFeedSourceMembersInjector,
        ctxProvider,
        apiProvider,
        itemBuilderProvider,
        cacheManagerProvider,
        favoritesManagerProvider,
        calendarBuilderProvider);
  }
}
