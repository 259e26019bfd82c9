/*
 * Dagger Factory that creates TournamentCalendarTask instances from four providers, one for each
 * constructor dependency. get resolves every provider and passes the values to newInstance, so
 * each get call returns a new task with its own per-request fields.
 */
package ru.pelrorex.modules.match.legacy.tasks.tournament;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.match.legacy.api.services.LegacyTournamentApi;
import ru.pelrorex.modules.match.legacy.ui.builders.CalendarMatchItemBuilder;

public final class TournamentCalendarTask_Factory implements Factory<TournamentCalendarTask> {
  /**
   * Each provider is kept rather than a resolved value, so dependencies are looked up again on
   * every get.
   */
  private final Provider<LegacyTournamentApi> apiProvider;

  private final Provider<CalendarMatchItemBuilder> builderProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  public TournamentCalendarTask_Factory(
      Provider<LegacyTournamentApi> apiProvider,
      Provider<CalendarMatchItemBuilder> builderProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    this.apiProvider = apiProvider;
    this.builderProvider = builderProvider;
    this.favManagerProvider = favManagerProvider;
    this.calendarManagerProvider = calendarManagerProvider;
  }

  @Override
  public TournamentCalendarTask get() {
    // Each call builds a separate task. This matters because the task stores parameters from
    // withParams and the favorite ids.
    return newInstance(apiProvider.get(), builderProvider.get(), favManagerProvider.get(), calendarManagerProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a factory.
   */
  public static TournamentCalendarTask_Factory create(
      Provider<LegacyTournamentApi> apiProvider,
      Provider<CalendarMatchItemBuilder> builderProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    return new TournamentCalendarTask_Factory(apiProvider, builderProvider, favManagerProvider, calendarManagerProvider);
  }

  /**
   * Constructs the task directly from resolved dependencies, without going through providers.
   */
  public static TournamentCalendarTask newInstance(LegacyTournamentApi api,
      CalendarMatchItemBuilder builder, FavoritesManager favManager,
      CalendarManager calendarManager) {
    return new TournamentCalendarTask(api, builder, favManager, calendarManager);
  }
}
