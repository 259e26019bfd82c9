/*
 * Creates BuildTeamCalendarTask instances for the dependency injection graph. The constructor
 * stores a members injector and one provider for each constructor dependency. Each get call asks
 * the three providers for a value, constructs the task from them, and passes it through the
 * members injector before returning it. The static create method wraps the constructor with the
 * same arguments.
 */
package ru.pelrorex.modules.match.tasks.team;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.match.ui.builders.TeamMatchItemBuilder;

public final class BuildTeamCalendarTask_Factory implements Factory<BuildTeamCalendarTask> {
  private final MembersInjector<BuildTeamCalendarTask>
      buildTeamCalendarTaskMembersInjector;

  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  private final Provider<TeamMatchItemBuilder> builderProvider;

  public BuildTeamCalendarTask_Factory(
      MembersInjector<BuildTeamCalendarTask> buildTeamCalendarTaskMembersInjector,
      Provider<FavoritesManager> favManagerProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<TeamMatchItemBuilder> builderProvider) {
    // These asserts reject null arguments only when Java assertions are enabled; otherwise a null
    // is stored and fails later inside get.
    assert buildTeamCalendarTaskMembersInjector != null;
    this.buildTeamCalendarTaskMembersInjector = buildTeamCalendarTaskMembersInjector;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert calendarManagerProvider != null;
    this.calendarManagerProvider = calendarManagerProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public BuildTeamCalendarTask get() {
    // Provider values are passed in the task constructor's order: favorites manager, calendar
    // manager, item builder.
    return MembersInjectors.injectMembers(
        buildTeamCalendarTaskMembersInjector,
        new BuildTeamCalendarTask(
            favManagerProvider.get(), calendarManagerProvider.get(), builderProvider.get()));
  }

  /**
   * Offers the same construction as the constructor through a static call that returns the Factory
   * interface type.
   */
  public static Factory<BuildTeamCalendarTask> create(
      MembersInjector<BuildTeamCalendarTask> buildTeamCalendarTaskMembersInjector,
      Provider<FavoritesManager> favManagerProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<TeamMatchItemBuilder> builderProvider) {
    return new BuildTeamCalendarTask_Factory(
        buildTeamCalendarTaskMembersInjector,
        favManagerProvider,
        calendarManagerProvider,
        builderProvider);
  }
}
