/*
 * Builds PlayerStatTask instances. get constructs the task with a PlayerApi from the provider and
 * then applies member injection; create is the static way to wrap both dependencies in a new
 * factory.
 */
package ru.pelrorex.task.player;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.PlayerApi;

public final class PlayerStatTask_Factory implements Factory<PlayerStatTask> {
  private final MembersInjector<PlayerStatTask> membersInjector;
  private final Provider<PlayerApi> apiProvider;

  public PlayerStatTask_Factory(
      MembersInjector<PlayerStatTask> membersInjector, Provider<PlayerApi> apiProvider) {
    // Null checks that run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PlayerStatTask get() {
    // The provider is asked again on each call. The task's parameters are still unset here and
    // must be given with withParams before it runs.
    PlayerStatTask instance = new PlayerStatTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlayerStatTask> create(
      MembersInjector<PlayerStatTask> membersInjector, Provider<PlayerApi> apiProvider) {
    return new PlayerStatTask_Factory(membersInjector, apiProvider);
  }
}
