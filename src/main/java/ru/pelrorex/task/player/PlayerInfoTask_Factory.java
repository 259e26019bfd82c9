/*
 * Builds PlayerInfoTask instances. get constructs the task with a PlayerApi from the provider and
 * then runs member injection on it; create is the static way to wrap both dependencies in a new
 * factory.
 */
package ru.pelrorex.task.player;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.PlayerApi;

public final class PlayerInfoTask_Factory implements Factory<PlayerInfoTask> {
  private final MembersInjector<PlayerInfoTask> membersInjector;
  private final Provider<PlayerApi> apiProvider;

  public PlayerInfoTask_Factory(
      MembersInjector<PlayerInfoTask> membersInjector, Provider<PlayerApi> apiProvider) {
    // Null dependencies are caught here only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PlayerInfoTask get() {
    // The constructor gets the api first, and member injection runs on the finished object, so a
    // new task is made on every get.
    PlayerInfoTask instance = new PlayerInfoTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlayerInfoTask> create(
      MembersInjector<PlayerInfoTask> membersInjector, Provider<PlayerApi> apiProvider) {
    return new PlayerInfoTask_Factory(membersInjector, apiProvider);
  }
}
