/*
 * Builds TeamStatSeasonsTask instances for injection. Each get asks the API provider for a value,
 * constructs the task with it, and applies the stored members injector before returning it. create
 * wraps the constructor with the same two arguments.
 */
package ru.pelrorex.modules.match.tasks.team;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TeamApi;

public final class TeamStatSeasonsTask_Factory
    implements Factory<TeamStatSeasonsTask> {
  private final MembersInjector<TeamStatSeasonsTask> teamStatSeasonsTaskMembersInjector;

  private final Provider<TeamApi> apiProvider;

  public TeamStatSeasonsTask_Factory(
      MembersInjector<TeamStatSeasonsTask> teamStatSeasonsTaskMembersInjector,
      Provider<TeamApi> apiProvider) {
    // These asserts check for null arguments only when Java assertions are enabled.
    assert teamStatSeasonsTaskMembersInjector != null;
    this.teamStatSeasonsTaskMembersInjector = teamStatSeasonsTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TeamStatSeasonsTask get() {
    return MembersInjectors.injectMembers(
        teamStatSeasonsTaskMembersInjector, new TeamStatSeasonsTask(apiProvider.get()));
  }

  /**
   * Offers the constructor's behaviour as a static call returning the Factory interface type.
   */
  public static Factory<TeamStatSeasonsTask> create(
      MembersInjector<TeamStatSeasonsTask> teamStatSeasonsTaskMembersInjector,
      Provider<TeamApi> apiProvider) {
    return new TeamStatSeasonsTask_Factory(teamStatSeasonsTaskMembersInjector, apiProvider);
  }
}
