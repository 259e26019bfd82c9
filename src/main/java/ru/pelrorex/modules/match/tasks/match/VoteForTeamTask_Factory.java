/*
 * Dagger factory that builds a new VoteForTeamTask on each get call. It takes a MatchApi from the
 * provider, constructs the task, and passes it through the members injector before returning it.
 */
package ru.pelrorex.modules.match.tasks.match;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.MatchApi;

public final class VoteForTeamTask_Factory implements Factory<VoteForTeamTask> {
  private final MembersInjector<VoteForTeamTask> voteForTeamTaskMembersInjector;
  private final Provider<MatchApi> apiProvider;

  public VoteForTeamTask_Factory(
      MembersInjector<VoteForTeamTask> voteForTeamTaskMembersInjector,
      Provider<MatchApi> apiProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored as
    // is.
    assert voteForTeamTaskMembersInjector != null;
    this.voteForTeamTaskMembersInjector = voteForTeamTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public VoteForTeamTask get() {
    // Each call constructs a fresh task, so callers never share one VoteForTeamTask or its stored
    // vote.
    return MembersInjectors.injectMembers(
        voteForTeamTaskMembersInjector, new VoteForTeamTask(apiProvider.get()));
  }

  public static Factory<VoteForTeamTask> create(
      MembersInjector<VoteForTeamTask> voteForTeamTaskMembersInjector,
      Provider<MatchApi> apiProvider) {
    return new VoteForTeamTask_Factory(voteForTeamTaskMembersInjector, apiProvider);
  }
}
