/*
 * Supplies PlayerPopUpTask instances for injection. Each get call pulls a PlayerApi and a
 * Resources object from their providers and builds a new task from them in that constructor order.
 * It then runs members injection on the task before returning it. The static create method wraps
 * the injector and both providers in a new factory.
 */
package ru.pelrorex.modules.match.tasks.player;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.PlayerApi;

public final class PlayerPopUpTask_Factory implements Factory<PlayerPopUpTask> {
  private final MembersInjector<PlayerPopUpTask> playerPopUpTaskMembersInjector;
  private final Provider<PlayerApi> apiProvider;
  private final Provider<Resources> resProvider;

  public PlayerPopUpTask_Factory(
      MembersInjector<PlayerPopUpTask> playerPopUpTaskMembersInjector,
      Provider<PlayerApi> apiProvider,
      Provider<Resources> resProvider) {
    // Null checks here apply only when Java assertions are enabled.
    assert playerPopUpTaskMembersInjector != null;
    this.playerPopUpTaskMembersInjector = playerPopUpTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert resProvider != null;
    this.resProvider = resProvider;
  }

  @Override
  public PlayerPopUpTask get() {
    return MembersInjectors.injectMembers(
        playerPopUpTaskMembersInjector, new PlayerPopUpTask(apiProvider.get(), resProvider.get()));
  }

  public static Factory<PlayerPopUpTask> create(
      MembersInjector<PlayerPopUpTask> playerPopUpTaskMembersInjector,
      Provider<PlayerApi> apiProvider,
      Provider<Resources> resProvider) {
    return new PlayerPopUpTask_Factory(playerPopUpTaskMembersInjector, apiProvider, resProvider);
  }
}
