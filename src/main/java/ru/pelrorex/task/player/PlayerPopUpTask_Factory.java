/*
 * Builds PlayerPopUpTask instances. get takes a PlayerApi and a Resources object from their
 * providers, passes both to the task's constructor, and then runs member injection on the new
 * task. create wraps the three dependencies in a new factory.
 */
package ru.pelrorex.task.player;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.PlayerApi;

public final class PlayerPopUpTask_Factory implements Factory<PlayerPopUpTask> {
  private final MembersInjector<PlayerPopUpTask> membersInjector;
  private final Provider<PlayerApi> apiProvider;
  private final Provider<Resources> resProvider;

  public PlayerPopUpTask_Factory(
      MembersInjector<PlayerPopUpTask> membersInjector,
      Provider<PlayerApi> apiProvider,
      Provider<Resources> resProvider) {
    // Each dependency is checked for null only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert resProvider != null;
    this.resProvider = resProvider;
  }

  @Override
  public PlayerPopUpTask get() {
    // Both providers are asked again on each get, so every task gets whatever instances their
    // scopes hand out. The order of the two arguments matches the task constructor.
    PlayerPopUpTask instance = new PlayerPopUpTask(apiProvider.get(), resProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlayerPopUpTask> create(
      MembersInjector<PlayerPopUpTask> membersInjector,
      Provider<PlayerApi> apiProvider,
      Provider<Resources> resProvider) {
    return new PlayerPopUpTask_Factory(membersInjector, apiProvider, resProvider);
  }
}
