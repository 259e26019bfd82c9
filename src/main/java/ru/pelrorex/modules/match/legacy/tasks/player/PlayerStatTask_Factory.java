/*
 * Dagger factory that builds a new PlayerStatTask on every get call with a PlayerApi from the
 * provider, so each task holds its own parameters.
 */
package ru.pelrorex.modules.match.legacy.tasks.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.services.PlayerApi;

public final class PlayerStatTask_Factory implements Factory<PlayerStatTask> {
  private final Provider<PlayerApi> apiProvider;

  public PlayerStatTask_Factory(Provider<PlayerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PlayerStatTask get() {
    return new PlayerStatTask(apiProvider.get());
  }

  public static Factory<PlayerStatTask> create(Provider<PlayerApi> apiProvider) {
    return new PlayerStatTask_Factory(apiProvider);
  }
}
