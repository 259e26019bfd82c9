/*
 * Supplies a new TeamCalendarSeasonsTask for each get() call, resolving the team API from its
 * provider at that moment. create only wraps the provider, so nothing is resolved until get runs.
 */
package ru.pelrorex.modules.match.legacy.tasks.team;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.services.OldTeamApi;

public final class TeamCalendarSeasonsTask_Factory implements Factory<TeamCalendarSeasonsTask> {
  private final Provider<OldTeamApi> apiProvider;

  public TeamCalendarSeasonsTask_Factory(Provider<OldTeamApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TeamCalendarSeasonsTask get() {
    return new TeamCalendarSeasonsTask(apiProvider.get());
  }

  public static TeamCalendarSeasonsTask_Factory create(Provider<OldTeamApi> apiProvider) {
    return new TeamCalendarSeasonsTask_Factory(apiProvider);
  }
}
