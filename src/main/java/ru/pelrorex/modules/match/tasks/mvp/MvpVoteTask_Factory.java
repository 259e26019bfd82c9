/*
 * Dagger factory that builds a new MvpVoteTask on each get call. It takes a MatchApi from the
 * provider, constructs the task, and passes it through the members injector before returning it.
 */
package ru.pelrorex.modules.match.tasks.mvp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.MatchApi;

public final class MvpVoteTask_Factory implements Factory<MvpVoteTask> {
  private final MembersInjector<MvpVoteTask> mvpVoteTaskMembersInjector;
  private final Provider<MatchApi> apiProvider;

  public MvpVoteTask_Factory(
      MembersInjector<MvpVoteTask> mvpVoteTaskMembersInjector,
      Provider<MatchApi> apiProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored as
    // is.
    assert mvpVoteTaskMembersInjector != null;
    this.mvpVoteTaskMembersInjector = mvpVoteTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MvpVoteTask get() {
    return MembersInjectors.injectMembers(
        mvpVoteTaskMembersInjector, new MvpVoteTask(apiProvider.get()));
  }

  public static Factory<MvpVoteTask> create(
      MembersInjector<MvpVoteTask> mvpVoteTaskMembersInjector,
      Provider<MatchApi> apiProvider) {
    return new MvpVoteTask_Factory(mvpVoteTaskMembersInjector, apiProvider);
  }
}
