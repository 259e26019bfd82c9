/*
 * Builds a new BuildTeamCalendarTask on each get() call. It resolves the favorites manager, the
 * calendar manager and the item builder from their providers at that moment and passes them to the
 * constructor in that order. Nothing is cached here, so any scoping is left to the providers.
 * create wraps the three providers without resolving any of them.
 */
package ru.pelrorex.modules.match.legacy.tasks.team;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.match.legacy.ui.builders.TeamMatchItemBuilder;

public final class BuildTeamCalendarTask_Factory implements Factory<BuildTeamCalendarTask> {
  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  private final Provider<TeamMatchItemBuilder> builderProvider;

  public BuildTeamCalendarTask_Factory(
      Provider<FavoritesManager> favManagerProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<TeamMatchItemBuilder> builderProvider) {
    this.favManagerProvider = favManagerProvider;
    this.calendarManagerProvider = calendarManagerProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public BuildTeamCalendarTask get() {
    return new BuildTeamCalendarTask(
      favManagerProvider.get(), calendarManagerProvider.get(), builderProvider.get());
  }

  public static BuildTeamCalendarTask_Factory create(
      Provider<FavoritesManager> favManagerProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<TeamMatchItemBuilder> builderProvider) {
    return new BuildTeamCalendarTask_Factory(
        favManagerProvider, calendarManagerProvider, builderProvider);
  }
}
