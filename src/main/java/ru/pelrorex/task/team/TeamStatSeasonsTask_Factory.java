/*
 * Creates TeamStatSeasonsTask objects for dependency injection: get takes a TeamApi from its
 * provider, constructs a new task with it, then applies member injection before returning it. The
 * asserts reject null arguments only when assertions are enabled.
 */
package ru.pelrorex.task.team;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.TeamApi;

public final class TeamStatSeasonsTask_Factory implements Factory<TeamStatSeasonsTask> {
  private final MembersInjector<TeamStatSeasonsTask> membersInjector;
  private final Provider<TeamApi> apiProvider;

  public TeamStatSeasonsTask_Factory(MembersInjector<TeamStatSeasonsTask> membersInjector,
      Provider<TeamApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TeamStatSeasonsTask get() {
    TeamStatSeasonsTask instance = new TeamStatSeasonsTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static Factory<TeamStatSeasonsTask> create(
      MembersInjector<TeamStatSeasonsTask> membersInjector,
      Provider<TeamApi> apiProvider) {
    return new TeamStatSeasonsTask_Factory(membersInjector, apiProvider);
  }
}
