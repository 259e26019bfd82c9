/*
 * Creates PlayerStatTask objects for injection. Every get call builds a new task around a
 * PlayerApi taken from the provider and passes it through the members injector before returning
 * it.
 */
package ru.pelrorex.modules.match.tasks.player;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.PlayerApi;

public final class PlayerStatTask_Factory implements Factory<PlayerStatTask> {
  private final MembersInjector<PlayerStatTask> playerStatTaskMembersInjector;
  private final Provider<PlayerApi> apiProvider;

  public PlayerStatTask_Factory(
      MembersInjector<PlayerStatTask> playerStatTaskMembersInjector,
      Provider<PlayerApi> apiProvider) {
    // Checked only when Java assertions are on; otherwise nulls are accepted here.
    assert playerStatTaskMembersInjector != null;
    this.playerStatTaskMembersInjector = playerStatTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PlayerStatTask get() {
    return MembersInjectors.injectMembers(
        playerStatTaskMembersInjector, new PlayerStatTask(apiProvider.get()));
  }

  /**
   * Static helper returning a new factory over the given injector and provider.
   */
  public static Factory<PlayerStatTask> create(
      MembersInjector<PlayerStatTask> playerStatTaskMembersInjector,
      Provider<PlayerApi> apiProvider) {
    return new PlayerStatTask_Factory(playerStatTaskMembersInjector, apiProvider);
  }
}
