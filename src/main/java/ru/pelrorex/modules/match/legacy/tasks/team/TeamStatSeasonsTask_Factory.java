/*
 * Builds a fresh TeamStatSeasonsTask on each get() call from the current value of the team API
 * provider. create only wraps the provider, so no API object is fetched until get runs.
 */
package ru.pelrorex.modules.match.legacy.tasks.team;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.services.OldTeamApi;

public final class TeamStatSeasonsTask_Factory implements Factory<TeamStatSeasonsTask> {
  private final Provider<OldTeamApi> apiProvider;

  public TeamStatSeasonsTask_Factory(Provider<OldTeamApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TeamStatSeasonsTask get() {
    return new TeamStatSeasonsTask(apiProvider.get());
  }

  public static TeamStatSeasonsTask_Factory create(Provider<OldTeamApi> apiProvider) {
    return new TeamStatSeasonsTask_Factory(apiProvider);
  }
}
