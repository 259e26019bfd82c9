/*
 * Dagger factory for MvpVoteTask, returning a freshly constructed and member-injected task from
 * each get call.
 */
package ru.pelrorex.task.mvp;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.MatchApi;

public final class MvpVoteTask_Factory implements Factory<MvpVoteTask> {
  private final MembersInjector<MvpVoteTask> membersInjector;
  private final Provider<MatchApi> apiProvider;

  public MvpVoteTask_Factory(
      MembersInjector<MvpVoteTask> membersInjector, Provider<MatchApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MvpVoteTask get() {
    // Separate instances matter here: matchId, playerId and isBad are mutable fields set by
    // withParams, and the event built from the task reads playerId.
    MvpVoteTask instance = new MvpVoteTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MvpVoteTask> create(
      MembersInjector<MvpVoteTask> membersInjector, Provider<MatchApi> apiProvider) {
    return new MvpVoteTask_Factory(membersInjector, apiProvider);
  }
}
