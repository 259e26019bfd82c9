/*
 * Dagger factory for TournamentStatTask. get builds the task from a TournamentApi supplied by the
 * provider and then applies the members injector to it. create constructs the factory from those
 * two dependencies, and each get produces a new task.
 */
package ru.pelrorex.modules.match.tasks.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TournamentApi;

public final class TournamentStatTask_Factory implements Factory<TournamentStatTask> {
  private final MembersInjector<TournamentStatTask> tournamentStatTaskMembersInjector;

  private final Provider<TournamentApi> apiProvider;

  public TournamentStatTask_Factory(
      MembersInjector<TournamentStatTask> tournamentStatTaskMembersInjector,
      Provider<TournamentApi> apiProvider) {
    // These checks apply only with assertions enabled; otherwise a null is stored silently.
    assert tournamentStatTaskMembersInjector != null;
    this.tournamentStatTaskMembersInjector = tournamentStatTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TournamentStatTask get() {
    // Constructor injection comes first and members injection second, matching the order used by
    // the other task factories here.
    return MembersInjectors.injectMembers(
        tournamentStatTaskMembersInjector,
        new TournamentStatTask(apiProvider.get()));
  }

  public static Factory<TournamentStatTask> create(
      MembersInjector<TournamentStatTask> tournamentStatTaskMembersInjector,
      Provider<TournamentApi> apiProvider) {
    return new TournamentStatTask_Factory(tournamentStatTaskMembersInjector, apiProvider);
  }
}
