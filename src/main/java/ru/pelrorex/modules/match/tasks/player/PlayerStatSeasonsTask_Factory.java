/*
 * Produces PlayerStatSeasonsTask objects for injection. On each get it asks the provider for a
 * PlayerApi, creates a fresh task around it and applies the members injector to that task before
 * handing it back.
 */
package ru.pelrorex.modules.match.tasks.player;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.PlayerApi;

public final class PlayerStatSeasonsTask_Factory implements Factory<PlayerStatSeasonsTask> {
  private final MembersInjector<PlayerStatSeasonsTask> playerStatSeasonsTaskMembersInjector;
  private final Provider<PlayerApi> apiProvider;

  public PlayerStatSeasonsTask_Factory(
      MembersInjector<PlayerStatSeasonsTask> playerStatSeasonsTaskMembersInjector,
      Provider<PlayerApi> apiProvider) {
    // These asserts are checked only with assertions enabled. Without them a null provider is kept
    // and fails later, when get calls it.
    assert playerStatSeasonsTaskMembersInjector != null;
    this.playerStatSeasonsTaskMembersInjector = playerStatSeasonsTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PlayerStatSeasonsTask get() {
    return MembersInjectors.injectMembers(
        playerStatSeasonsTaskMembersInjector, new PlayerStatSeasonsTask(apiProvider.get()));
  }

  /**
   * Static shortcut that builds the factory from the same arguments.
   */
  public static Factory<PlayerStatSeasonsTask> create(
      MembersInjector<PlayerStatSeasonsTask> playerStatSeasonsTaskMembersInjector,
      Provider<PlayerApi> apiProvider) {
    return new PlayerStatSeasonsTask_Factory(playerStatSeasonsTaskMembersInjector, apiProvider);
  }
}
