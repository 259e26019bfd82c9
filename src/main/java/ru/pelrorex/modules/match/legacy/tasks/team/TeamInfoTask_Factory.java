/*
 * Creates a new TeamInfoTask on every get() by reading both providers and passing their values to
 * the task's constructor. create is a static shortcut for the constructor.
 */
package ru.pelrorex.modules.match.legacy.tasks.team;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.match.legacy.api.services.OldTeamApi;

public final class TeamInfoTask_Factory implements Factory<TeamInfoTask> {
  private final Provider<OldTeamApi> apiProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  public TeamInfoTask_Factory(
      Provider<OldTeamApi> apiProvider, Provider<CalendarManager> calendarManagerProvider) {
    this.apiProvider = apiProvider;
    this.calendarManagerProvider = calendarManagerProvider;
  }

  /**
   * The providers are read on each call, not when the factory is built, so every task gets
   * whatever the providers hand out at that moment.
   */
  @Override
  public TeamInfoTask get() {
    return new TeamInfoTask(apiProvider.get(), calendarManagerProvider.get());
  }

  public static TeamInfoTask_Factory create(
      Provider<OldTeamApi> apiProvider, Provider<CalendarManager> calendarManagerProvider) {
    return new TeamInfoTask_Factory(apiProvider, calendarManagerProvider);
  }
}
