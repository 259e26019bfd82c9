/*
 * Dagger factory that builds a new TeamsMatchesTask on each get call. It takes a MatchApi from the
 * provider, constructs the task with it, then hands the instance to the members injector before
 * returning it.
 */
package ru.pelrorex.modules.match.tasks.match;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.MatchApi;

public final class TeamsMatchesTask_Factory implements Factory<TeamsMatchesTask> {
  private final MembersInjector<TeamsMatchesTask> teamsMatchesTaskMembersInjector;
  private final Provider<MatchApi> apiProvider;

  public TeamsMatchesTask_Factory(
      MembersInjector<TeamsMatchesTask> teamsMatchesTaskMembersInjector,
      Provider<MatchApi> apiProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored as
    // is.
    assert teamsMatchesTaskMembersInjector != null;
    this.teamsMatchesTaskMembersInjector = teamsMatchesTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TeamsMatchesTask get() {
    // injectMembers returns the same instance it was given, after the injector has filled any
    // injectable members.
    return MembersInjectors.injectMembers(
        teamsMatchesTaskMembersInjector, new TeamsMatchesTask(apiProvider.get()));
  }

  public static Factory<TeamsMatchesTask> create(
      MembersInjector<TeamsMatchesTask> teamsMatchesTaskMembersInjector,
      Provider<MatchApi> apiProvider) {
    return new TeamsMatchesTask_Factory(teamsMatchesTaskMembersInjector, apiProvider);
  }
}
