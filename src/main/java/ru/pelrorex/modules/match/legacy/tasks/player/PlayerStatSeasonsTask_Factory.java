/*
 * Dagger factory that builds a new PlayerStatSeasonsTask on every get call, taking a PlayerApi
 * from the provider each time, so separate tasks never share a tag id.
 */
package ru.pelrorex.modules.match.legacy.tasks.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.services.PlayerApi;

public final class PlayerStatSeasonsTask_Factory implements Factory<PlayerStatSeasonsTask> {
  private final Provider<PlayerApi> apiProvider;

  public PlayerStatSeasonsTask_Factory(Provider<PlayerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PlayerStatSeasonsTask get() {
    return new PlayerStatSeasonsTask(apiProvider.get());
  }

  public static Factory<PlayerStatSeasonsTask> create(Provider<PlayerApi> apiProvider) {
    return new PlayerStatSeasonsTask_Factory(apiProvider);
  }
}
