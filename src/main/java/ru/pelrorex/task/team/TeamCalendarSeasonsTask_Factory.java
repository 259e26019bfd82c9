/*
 * Supplies TeamCalendarSeasonsTask instances for Dagger: get asks the provider for a TeamApi,
 * builds a new task with it, runs the members injector on it and returns it.
 */
package ru.pelrorex.task.team;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.TeamApi;

public final class TeamCalendarSeasonsTask_Factory implements Factory<TeamCalendarSeasonsTask> {
  private final MembersInjector<TeamCalendarSeasonsTask> membersInjector;
  private final Provider<TeamApi> apiProvider;

  public TeamCalendarSeasonsTask_Factory(
      MembersInjector<TeamCalendarSeasonsTask> membersInjector, Provider<TeamApi> apiProvider) {
    // These asserts act only when assertions are enabled; otherwise nulls are stored and fail at
    // the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TeamCalendarSeasonsTask get() {
    TeamCalendarSeasonsTask instance = new TeamCalendarSeasonsTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TeamCalendarSeasonsTask> create(
      MembersInjector<TeamCalendarSeasonsTask> membersInjector, Provider<TeamApi> apiProvider) {
    return new TeamCalendarSeasonsTask_Factory(membersInjector, apiProvider);
  }
}
