/*
 * Returns a new TeamLineUpFragmentTask from each get() call, resolving the team API and the
 * Android Resources from their providers at that moment. The task uses the resources only to read
 * section titles. create wraps both providers without resolving them.
 */
package ru.pelrorex.modules.match.legacy.tasks.team;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.services.OldTeamApi;

public final class TeamLineUpFragmentTask_Factory implements Factory<TeamLineUpFragmentTask> {
  private final Provider<OldTeamApi> apiProvider;

  private final Provider<Resources> resProvider;

  public TeamLineUpFragmentTask_Factory(
      Provider<OldTeamApi> apiProvider, Provider<Resources> resProvider) {
    this.apiProvider = apiProvider;
    this.resProvider = resProvider;
  }

  @Override
  public TeamLineUpFragmentTask get() {
    return new TeamLineUpFragmentTask(apiProvider.get(), resProvider.get());
  }

  public static TeamLineUpFragmentTask_Factory create(
      Provider<OldTeamApi> apiProvider, Provider<Resources> resProvider) {
    return new TeamLineUpFragmentTask_Factory(apiProvider, resProvider);
  }
}
