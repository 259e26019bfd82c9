/*
 * Builds LoadTeamFeedTask instances for Dagger. Each get call takes a context, API,
 * FeedItemBuilder, CalendarManager, FavoritesManager and CalendarMatchItemBuilder from its
 * providers and calls the constructor with them in that order. It then runs the members injector
 * on the new task. The static create method only forwards its arguments to the constructor.
 */
package ru.pelrorex.task.feed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.domain.manager.CalendarManager;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.ui.builders.CalendarMatchItemBuilder;
import ru.pelrorex.ui.builders.feed.FeedItemBuilder;

public final class LoadTeamFeedTask_Factory implements Factory<LoadTeamFeedTask> {
  /**
   * Fills the injected members of each instance after it is constructed.
   */
  private final MembersInjector<LoadTeamFeedTask> membersInjector;
  /**
   * There is one provider per constructor parameter, kept in the order of the constructor's
   * parameters.
   */
  private final Provider<Context> ctxProvider;
  private final Provider<SportsApi> apiProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;
  private final Provider<CalendarManager> calendarManagerProvider;
  private final Provider<FavoritesManager> favoritesManagerProvider;
  private final Provider<CalendarMatchItemBuilder> calendarBuilderProvider;

  public LoadTeamFeedTask_Factory(
      MembersInjector<LoadTeamFeedTask> membersInjector,
      Provider<Context> ctxProvider,
      Provider<SportsApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<CalendarMatchItemBuilder> calendarBuilderProvider) {
    // These assertions run only when they are enabled in the JVM; otherwise a null provider is
    // kept and get later fails with a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
    assert calendarManagerProvider != null;
    this.calendarManagerProvider = calendarManagerProvider;
    assert favoritesManagerProvider != null;
    this.favoritesManagerProvider = favoritesManagerProvider;
    assert calendarBuilderProvider != null;
    this.calendarBuilderProvider = calendarBuilderProvider;
  }

  @Override
  public LoadTeamFeedTask get() {
    // The provider order must match the constructor, which takes the favorites manager before the
    // calendar match builder.
    LoadTeamFeedTask instance =
        new LoadTeamFeedTask(
            ctxProvider.get(),
            apiProvider.get(),
            feedItemBuilderProvider.get(),
            calendarManagerProvider.get(),
            favoritesManagerProvider.get(),
            calendarBuilderProvider.get());
    // Member injection runs after construction, so constructor code cannot see member-injected
    // values.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoadTeamFeedTask> create(
      MembersInjector<LoadTeamFeedTask> membersInjector,
      Provider<Context> ctxProvider,
      Provider<SportsApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<CalendarMatchItemBuilder> calendarBuilderProvider) {
    // Returns a new factory that holds the same seven references.
    return new LoadTeamFeedTask_Factory(
        membersInjector,
        ctxProvider,
        apiProvider,
        feedItemBuilderProvider,
        calendarManagerProvider,
        favoritesManagerProvider,
        calendarBuilderProvider);
  }
}
