/*
 * Builds PlayerCareerTask instances. get creates the task with a PlayerApi taken from the
 * provider, then lets the members injector fill any injected members before handing the task out;
 * create wraps both dependencies in a new factory.
 */
package ru.pelrorex.task.player;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.PlayerApi;

public final class PlayerCareerTask_Factory implements Factory<PlayerCareerTask> {
  private final MembersInjector<PlayerCareerTask> membersInjector;
  private final Provider<PlayerApi> apiProvider;

  public PlayerCareerTask_Factory(
      MembersInjector<PlayerCareerTask> membersInjector, Provider<PlayerApi> apiProvider) {
    // These checks reject null dependencies only when Java assertions are enabled; otherwise the
    // values are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PlayerCareerTask get() {
    // The provider is asked again on every get, so whether tasks share one PlayerApi depends on
    // how that provider is scoped. The constructor must run before member injection, since the
    // instance must exist to receive it.
    PlayerCareerTask instance = new PlayerCareerTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlayerCareerTask> create(
      MembersInjector<PlayerCareerTask> membersInjector, Provider<PlayerApi> apiProvider) {
    return new PlayerCareerTask_Factory(membersInjector, apiProvider);
  }
}
