/*
 * Dagger factory for MvpPlayersTask. get creates a new task around apiProvider.get() and then
 * applies the members injector.
 */
package ru.pelrorex.task.mvp;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.MatchApi;

public final class MvpPlayersTask_Factory implements Factory<MvpPlayersTask> {
  private final MembersInjector<MvpPlayersTask> membersInjector;
  private final Provider<MatchApi> apiProvider;

  public MvpPlayersTask_Factory(
      MembersInjector<MvpPlayersTask> membersInjector, Provider<MatchApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MvpPlayersTask get() {
    // One task per call keeps the matchId set by withParams private to each caller.
    MvpPlayersTask instance = new MvpPlayersTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut equal to calling the constructor. It returns the instance typed as Factory, so
   * callers depend only on the interface.
   */
  public static Factory<MvpPlayersTask> create(
      MembersInjector<MvpPlayersTask> membersInjector, Provider<MatchApi> apiProvider) {
    return new MvpPlayersTask_Factory(membersInjector, apiProvider);
  }
}
