/*
 * Builds TeamCalendarSeasonsTask instances for injection. Each get asks the API provider for a
 * value, passes it to the task constructor, and runs the new task through the stored members
 * injector before returning it.
 */
package ru.pelrorex.modules.match.tasks.team;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TeamApi;

public final class TeamCalendarSeasonsTask_Factory
    implements Factory<TeamCalendarSeasonsTask> {
  private final MembersInjector<TeamCalendarSeasonsTask>
      teamCalendarSeasonsTaskMembersInjector;

  private final Provider<TeamApi> apiProvider;

  public TeamCalendarSeasonsTask_Factory(
      MembersInjector<TeamCalendarSeasonsTask> teamCalendarSeasonsTaskMembersInjector,
      Provider<TeamApi> apiProvider) {
    // These asserts check the arguments only when Java assertions are enabled.
    assert teamCalendarSeasonsTaskMembersInjector != null;
    this.teamCalendarSeasonsTaskMembersInjector = teamCalendarSeasonsTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TeamCalendarSeasonsTask get() {
    return MembersInjectors.injectMembers(
        teamCalendarSeasonsTaskMembersInjector,
        new TeamCalendarSeasonsTask(apiProvider.get()));
  }

  /**
   * Offers the constructor's behaviour as a static call returning the Factory interface type.
   */
  public static Factory<TeamCalendarSeasonsTask> create(
      MembersInjector<TeamCalendarSeasonsTask> teamCalendarSeasonsTaskMembersInjector,
      Provider<TeamApi> apiProvider) {
    return new TeamCalendarSeasonsTask_Factory(
        teamCalendarSeasonsTaskMembersInjector, apiProvider);
  }
}
