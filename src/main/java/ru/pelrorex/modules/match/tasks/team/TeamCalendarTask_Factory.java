/*
 * Builds TeamCalendarTask instances for injection. Each get asks the API provider for a value,
 * constructs the task with it, and applies the stored members injector before returning the task.
 */
package ru.pelrorex.modules.match.tasks.team;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TeamApi;

public final class TeamCalendarTask_Factory implements Factory<TeamCalendarTask> {
  private final MembersInjector<TeamCalendarTask> teamCalendarTaskMembersInjector;

  private final Provider<TeamApi> apiProvider;

  public TeamCalendarTask_Factory(
      MembersInjector<TeamCalendarTask> teamCalendarTaskMembersInjector,
      Provider<TeamApi> apiProvider) {
    // These asserts catch null arguments only when Java assertions are enabled.
    assert teamCalendarTaskMembersInjector != null;
    this.teamCalendarTaskMembersInjector = teamCalendarTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TeamCalendarTask get() {
    return MembersInjectors.injectMembers(
        teamCalendarTaskMembersInjector, new TeamCalendarTask(apiProvider.get()));
  }

  /**
   * Offers the constructor's behaviour as a static call returning the Factory interface type.
   */
  public static Factory<TeamCalendarTask> create(
      MembersInjector<TeamCalendarTask> teamCalendarTaskMembersInjector,
      Provider<TeamApi> apiProvider) {
    return new TeamCalendarTask_Factory(teamCalendarTaskMembersInjector, apiProvider);
  }
}
