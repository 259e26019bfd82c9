/*
 * Supplies MvpAllPlayersTask instances to Dagger by resolving a MatchApi from the stored provider
 * and passing it to the task's constructor through newInstance.
 */
package ru.pelrorex.modules.match.legacy.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.MatchApi;

public final class MvpAllPlayersTask_Factory implements Factory<MvpAllPlayersTask> {
  private final Provider<MatchApi> apiProvider;

  public MvpAllPlayersTask_Factory(Provider<MatchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MvpAllPlayersTask get() {
    // The provider is asked again on every call, so each get() yields a new task object.
    return newInstance(apiProvider.get());
  }

  public static MvpAllPlayersTask_Factory create(Provider<MatchApi> apiProvider) {
    return new MvpAllPlayersTask_Factory(apiProvider);
  }

  public static MvpAllPlayersTask newInstance(MatchApi api) {
    return new MvpAllPlayersTask(api);
  }
}
