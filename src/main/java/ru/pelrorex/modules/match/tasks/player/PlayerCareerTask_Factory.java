/*
 * Builds PlayerCareerTask instances for injection. Each get call takes a PlayerApi from the
 * provider, constructs a new task with it, then passes the task through the members injector
 * before returning it.
 */
package ru.pelrorex.modules.match.tasks.player;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.PlayerApi;

public final class PlayerCareerTask_Factory implements Factory<PlayerCareerTask> {
  private final MembersInjector<PlayerCareerTask> playerCareerTaskMembersInjector;
  private final Provider<PlayerApi> apiProvider;

  public PlayerCareerTask_Factory(
      MembersInjector<PlayerCareerTask> playerCareerTaskMembersInjector,
      Provider<PlayerApi> apiProvider) {
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert playerCareerTaskMembersInjector != null;
    this.playerCareerTaskMembersInjector = playerCareerTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PlayerCareerTask get() {
    return MembersInjectors.injectMembers(
        playerCareerTaskMembersInjector, new PlayerCareerTask(apiProvider.get()));
  }

  /**
   * Static entry point that wraps the injector and provider in a new factory.
   */
  public static Factory<PlayerCareerTask> create(
      MembersInjector<PlayerCareerTask> playerCareerTaskMembersInjector,
      Provider<PlayerApi> apiProvider) {
    return new PlayerCareerTask_Factory(playerCareerTaskMembersInjector, apiProvider);
  }
}
