/*
 * Creates TournamentCalendarTask objects for Dagger. Each get call reads the api, the item
 * builder, the favorites manager and the calendar manager from their providers in that order. It
 * hands them to the constructor in the same order and passes the new task through the members
 * injector before returning it.
 */
package ru.pelrorex.modules.match.tasks.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.match.api.services.TournamentApi;
import ru.pelrorex.modules.match.ui.builders.CalendarMatchItemBuilder;

public final class TournamentCalendarTask_Factory implements Factory<TournamentCalendarTask> {

  private final MembersInjector<TournamentCalendarTask> tournamentCalendarTaskMembersInjector;

  private final Provider<TournamentApi> apiProvider;

  private final Provider<CalendarMatchItemBuilder> builderProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  public TournamentCalendarTask_Factory(
      MembersInjector<TournamentCalendarTask> tournamentCalendarTaskMembersInjector,
      Provider<TournamentApi> apiProvider,
      Provider<CalendarMatchItemBuilder> builderProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    // Each assert runs only with assertions enabled; without them a null provider is stored and
    // fails on the first get.
    assert tournamentCalendarTaskMembersInjector != null;
    this.tournamentCalendarTaskMembersInjector = tournamentCalendarTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert calendarManagerProvider != null;
    this.calendarManagerProvider = calendarManagerProvider;
  }

  @Override
  public TournamentCalendarTask get() {
    // A new task per call means the parameters and favorite ids held by one task are never seen by
    // another task from this factory.
    return MembersInjectors.injectMembers(
        tournamentCalendarTaskMembersInjector,
        new TournamentCalendarTask(
            apiProvider.get(),
            builderProvider.get(),
            favManagerProvider.get(),
            calendarManagerProvider.get()));
  }

  /**
   * Static shortcut taking the same five arguments as the constructor, in the same order.
   */
  public static Factory<TournamentCalendarTask> create(
      MembersInjector<TournamentCalendarTask> tournamentCalendarTaskMembersInjector,
      Provider<TournamentApi> apiProvider,
      Provider<CalendarMatchItemBuilder> builderProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    return new TournamentCalendarTask_Factory(
        tournamentCalendarTaskMembersInjector,
        apiProvider,
        builderProvider,
        favManagerProvider,
        calendarManagerProvider);
  }
}
