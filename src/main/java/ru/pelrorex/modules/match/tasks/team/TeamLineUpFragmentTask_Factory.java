/*
 * Builds TeamLineUpFragmentTask instances for injection. The constructor stores a members injector
 * plus providers for the team API and Android Resources. Each get asks both providers for a value,
 * constructs the task with the API first and the resources second, and passes it through the
 * members injector before returning it. create wraps the constructor with the same arguments.
 */
package ru.pelrorex.modules.match.tasks.team;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TeamApi;

public final class TeamLineUpFragmentTask_Factory
    implements Factory<TeamLineUpFragmentTask> {
  private final MembersInjector<TeamLineUpFragmentTask>
      teamLineUpFragmentTaskMembersInjector;

  private final Provider<TeamApi> apiProvider;

  private final Provider<Resources> resProvider;

  public TeamLineUpFragmentTask_Factory(
      MembersInjector<TeamLineUpFragmentTask> teamLineUpFragmentTaskMembersInjector,
      Provider<TeamApi> apiProvider,
      Provider<Resources> resProvider) {
    // These asserts reject null arguments only when Java assertions are enabled; otherwise a null
    // provider fails later inside get.
    assert teamLineUpFragmentTaskMembersInjector != null;
    this.teamLineUpFragmentTaskMembersInjector = teamLineUpFragmentTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert resProvider != null;
    this.resProvider = resProvider;
  }

  @Override
  public TeamLineUpFragmentTask get() {
    return MembersInjectors.injectMembers(
        teamLineUpFragmentTaskMembersInjector,
        new TeamLineUpFragmentTask(apiProvider.get(), resProvider.get()));
  }

  /**
   * Offers the constructor's behaviour as a static call returning the Factory interface type.
   */
  public static Factory<TeamLineUpFragmentTask> create(
      MembersInjector<TeamLineUpFragmentTask> teamLineUpFragmentTaskMembersInjector,
      Provider<TeamApi> apiProvider,
      Provider<Resources> resProvider) {
    return new TeamLineUpFragmentTask_Factory(
        teamLineUpFragmentTaskMembersInjector, apiProvider, resProvider);
  }
}
