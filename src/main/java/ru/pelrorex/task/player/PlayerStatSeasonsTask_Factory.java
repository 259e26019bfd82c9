/*
 * Builds PlayerStatSeasonsTask instances. get constructs the task with a PlayerApi from the
 * provider and then runs the members injector on it before returning it; create is the static way
 * to wrap both dependencies in a new factory.
 */
package ru.pelrorex.task.player;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.PlayerApi;

public final class PlayerStatSeasonsTask_Factory implements Factory<PlayerStatSeasonsTask> {
  private final MembersInjector<PlayerStatSeasonsTask> membersInjector;
  private final Provider<PlayerApi> apiProvider;

  public PlayerStatSeasonsTask_Factory(
      MembersInjector<PlayerStatSeasonsTask> membersInjector, Provider<PlayerApi> apiProvider) {
    // These guards fire only with assertions enabled; without them a null provider is stored and
    // fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PlayerStatSeasonsTask get() {
    // A new task is built on every call. The provider is asked each time, and member injection
    // follows construction.
    PlayerStatSeasonsTask instance = new PlayerStatSeasonsTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlayerStatSeasonsTask> create(
      MembersInjector<PlayerStatSeasonsTask> membersInjector, Provider<PlayerApi> apiProvider) {
    return new PlayerStatSeasonsTask_Factory(membersInjector, apiProvider);
  }
}
