/*
 * Dagger factory that builds a new PlayerCareerTask on every get call, taking a PlayerApi from the
 * provider each time, so no two tasks share parameter fields.
 */
package ru.pelrorex.modules.match.legacy.tasks.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.services.PlayerApi;

public final class PlayerCareerTask_Factory implements Factory<PlayerCareerTask> {
  private final Provider<PlayerApi> apiProvider;

  public PlayerCareerTask_Factory(Provider<PlayerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PlayerCareerTask get() {
    return new PlayerCareerTask(apiProvider.get());
  }

  public static Factory<PlayerCareerTask> create(Provider<PlayerApi> apiProvider) {
    return new PlayerCareerTask_Factory(apiProvider);
  }
}
