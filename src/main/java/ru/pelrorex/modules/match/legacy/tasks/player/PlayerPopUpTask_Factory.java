/*
 * Produces PlayerPopUpTask for Dagger, pairing a PlayerApi with Android Resources. Both arrive
 * through providers stored by the constructor and are resolved together in get(), then handed to
 * newInstance.
 */
package ru.pelrorex.modules.match.legacy.tasks.player;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.PlayerApi;

public final class PlayerPopUpTask_Factory implements Factory<PlayerPopUpTask> {
  private final Provider<PlayerApi> apiProvider;

  private final Provider<Resources> resProvider;

  public PlayerPopUpTask_Factory(Provider<PlayerApi> apiProvider,
      Provider<Resources> resProvider) {
    this.apiProvider = apiProvider;
    this.resProvider = resProvider;
  }

  @Override
  public PlayerPopUpTask get() {
    return newInstance(apiProvider.get(), resProvider.get());
  }

  public static PlayerPopUpTask_Factory create(Provider<PlayerApi> apiProvider,
      Provider<Resources> resProvider) {
    return new PlayerPopUpTask_Factory(apiProvider, resProvider);
  }

  /**
   * Direct construction path for callers that already have a PlayerApi and a Resources object.
   */
  public static PlayerPopUpTask newInstance(PlayerApi api, Resources res) {
    return new PlayerPopUpTask(api, res);
  }
}
