/*
 * Dagger factory that builds a new MvpPlayersTask on each get call. It takes a MatchApi from the
 * provider, constructs the task, and passes it through the members injector before returning it.
 */
package ru.pelrorex.modules.match.tasks.mvp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.MatchApi;

public final class MvpPlayersTask_Factory implements Factory<MvpPlayersTask> {
  private final MembersInjector<MvpPlayersTask> mvpPlayersTaskMembersInjector;
  private final Provider<MatchApi> apiProvider;

  public MvpPlayersTask_Factory(
      MembersInjector<MvpPlayersTask> mvpPlayersTaskMembersInjector,
      Provider<MatchApi> apiProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored as
    // is.
    assert mvpPlayersTaskMembersInjector != null;
    this.mvpPlayersTaskMembersInjector = mvpPlayersTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MvpPlayersTask get() {
    return MembersInjectors.injectMembers(
        mvpPlayersTaskMembersInjector, new MvpPlayersTask(apiProvider.get()));
  }

  public static Factory<MvpPlayersTask> create(
      MembersInjector<MvpPlayersTask> mvpPlayersTaskMembersInjector,
      Provider<MatchApi> apiProvider) {
    return new MvpPlayersTask_Factory(mvpPlayersTaskMembersInjector, apiProvider);
  }
}
