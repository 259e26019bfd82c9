/*
 * Dagger factory that builds a new PlayerInfoTask on every get call with a PlayerApi from the
 * provider, so each task keeps its own tag id.
 */
package ru.pelrorex.modules.match.legacy.tasks.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.services.PlayerApi;

public final class PlayerInfoTask_Factory implements Factory<PlayerInfoTask> {
  private final Provider<PlayerApi> apiProvider;

  public PlayerInfoTask_Factory(Provider<PlayerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PlayerInfoTask get() {
    return new PlayerInfoTask(apiProvider.get());
  }

  public static Factory<PlayerInfoTask> create(Provider<PlayerApi> apiProvider) {
    return new PlayerInfoTask_Factory(apiProvider);
  }
}
