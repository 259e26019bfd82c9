/*
 * Creates PlayerInfoTask objects for injection, one new task per get call. Each task is built
 * around the PlayerApi the provider returns at that moment and then run through the members
 * injector.
 */
package ru.pelrorex.modules.match.tasks.player;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.PlayerApi;

public final class PlayerInfoTask_Factory implements Factory<PlayerInfoTask> {
  private final MembersInjector<PlayerInfoTask> playerInfoTaskMembersInjector;
  private final Provider<PlayerApi> apiProvider;

  public PlayerInfoTask_Factory(
      MembersInjector<PlayerInfoTask> playerInfoTaskMembersInjector,
      Provider<PlayerApi> apiProvider) {
    // Asserts only fire with assertions enabled, so in normal runs a null argument is not caught
    // here.
    assert playerInfoTaskMembersInjector != null;
    this.playerInfoTaskMembersInjector = playerInfoTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PlayerInfoTask get() {
    return MembersInjectors.injectMembers(
        playerInfoTaskMembersInjector, new PlayerInfoTask(apiProvider.get()));
  }

  /**
   * Convenience constructor call taking the same two arguments.
   */
  public static Factory<PlayerInfoTask> create(
      MembersInjector<PlayerInfoTask> playerInfoTaskMembersInjector,
      Provider<PlayerApi> apiProvider) {
    return new PlayerInfoTask_Factory(playerInfoTaskMembersInjector, apiProvider);
  }
}
