/*
 * Dagger factory for MvpAllPlayersTask. Each get builds a separate task from the current
 * apiProvider.get() result and injects its members.
 */
package ru.pelrorex.task.mvp;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.MatchApi;

public final class MvpAllPlayersTask_Factory implements Factory<MvpAllPlayersTask> {
  private final MembersInjector<MvpAllPlayersTask> membersInjector;
  private final Provider<MatchApi> apiProvider;

  public MvpAllPlayersTask_Factory(
      MembersInjector<MvpAllPlayersTask> membersInjector, Provider<MatchApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MvpAllPlayersTask get() {
    // A new instance per call matters because withParams mutates the task; a shared instance would
    // let one caller's matchId overwrite another's.
    MvpAllPlayersTask instance = new MvpAllPlayersTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MvpAllPlayersTask> create(
      MembersInjector<MvpAllPlayersTask> membersInjector, Provider<MatchApi> apiProvider) {
    return new MvpAllPlayersTask_Factory(membersInjector, apiProvider);
  }
}
