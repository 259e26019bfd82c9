/*
 * Dagger factory that builds a new MvpAllPlayersTask on each get call, with MatchApi from its
 * provider, and then applies the members injector to it.
 */
package ru.pelrorex.modules.match.tasks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.MatchApi;

public final class MvpAllPlayersTask_Factory implements Factory<MvpAllPlayersTask> {
  private final MembersInjector<MvpAllPlayersTask> mvpAllPlayersTaskMembersInjector;
  private final Provider<MatchApi> apiProvider;

  public MvpAllPlayersTask_Factory(
      MembersInjector<MvpAllPlayersTask> mvpAllPlayersTaskMembersInjector,
      Provider<MatchApi> apiProvider) {
    // These null checks happen only when assertions are enabled.
    assert mvpAllPlayersTaskMembersInjector != null;
    this.mvpAllPlayersTaskMembersInjector = mvpAllPlayersTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MvpAllPlayersTask get() {
    // No parameters are set here; the caller supplies matchId through withParams.
    return MembersInjectors.injectMembers(
        mvpAllPlayersTaskMembersInjector, new MvpAllPlayersTask(apiProvider.get()));
  }

  /**
   * Static helper that forwards both arguments to the constructor.
   */
  public static Factory<MvpAllPlayersTask> create(
      MembersInjector<MvpAllPlayersTask> mvpAllPlayersTaskMembersInjector,
      Provider<MatchApi> apiProvider) {
    return new MvpAllPlayersTask_Factory(mvpAllPlayersTaskMembersInjector, apiProvider);
  }
}
