/*
 * Builds TeamInfoTask instances for injection. Each get asks the API provider and the calendar
 * manager provider for a value each, constructs the task in that argument order, and applies the
 * stored members injector before returning it. create wraps the constructor.
 */
package ru.pelrorex.modules.match.tasks.team;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.match.api.services.TeamApi;

public final class TeamInfoTask_Factory implements Factory<TeamInfoTask> {
  private final MembersInjector<TeamInfoTask> teamInfoTaskMembersInjector;

  private final Provider<TeamApi> apiProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  public TeamInfoTask_Factory(
      MembersInjector<TeamInfoTask> teamInfoTaskMembersInjector,
      Provider<TeamApi> apiProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    // These asserts reject null arguments only when Java assertions are enabled; otherwise a null
    // provider fails later in get.
    assert teamInfoTaskMembersInjector != null;
    this.teamInfoTaskMembersInjector = teamInfoTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert calendarManagerProvider != null;
    this.calendarManagerProvider = calendarManagerProvider;
  }

  @Override
  public TeamInfoTask get() {
    return MembersInjectors.injectMembers(
        teamInfoTaskMembersInjector,
        new TeamInfoTask(apiProvider.get(), calendarManagerProvider.get()));
  }

  /**
   * Offers the constructor's behaviour as a static call returning the Factory interface type.
   */
  public static Factory<TeamInfoTask> create(
      MembersInjector<TeamInfoTask> teamInfoTaskMembersInjector,
      Provider<TeamApi> apiProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    return new TeamInfoTask_Factory(
        teamInfoTaskMembersInjector, apiProvider, calendarManagerProvider);
  }
}
