/*
 * Dagger factory for the TournamentStatSeasonsTask in this package. get constructs the task with a
 * TournamentApi from the provider, then runs the members injector on it before handing it back.
 * create wraps the two dependencies in a new factory, and no instance is cached between calls.
 */
package ru.pelrorex.modules.match.tasks.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TournamentApi;

public final class TournamentStatSeasonsTask_Factory implements Factory<TournamentStatSeasonsTask> {
  private final MembersInjector<TournamentStatSeasonsTask> tournamentStatSeasonsTaskMembersInjector;

  private final Provider<TournamentApi> apiProvider;

  public TournamentStatSeasonsTask_Factory(
      MembersInjector<TournamentStatSeasonsTask> tournamentStatSeasonsTaskMembersInjector,
      Provider<TournamentApi> apiProvider) {
    // These null checks take effect only when Java assertions are enabled.
    assert tournamentStatSeasonsTaskMembersInjector != null;
    this.tournamentStatSeasonsTaskMembersInjector = tournamentStatSeasonsTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TournamentStatSeasonsTask get() {
    // The instance returned is the same object the members injector filled in, and it is built
    // after the constructor has received the API.
    return MembersInjectors.injectMembers(
        tournamentStatSeasonsTaskMembersInjector,
        new TournamentStatSeasonsTask(apiProvider.get()));
  }

  public static Factory<TournamentStatSeasonsTask> create(
      MembersInjector<TournamentStatSeasonsTask> tournamentStatSeasonsTaskMembersInjector,
      Provider<TournamentApi> apiProvider) {
    return new TournamentStatSeasonsTask_Factory(tournamentStatSeasonsTaskMembersInjector, apiProvider);
  }
}
