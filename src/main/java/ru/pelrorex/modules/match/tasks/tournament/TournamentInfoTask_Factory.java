/*
 * Dagger factory for TournamentInfoTask. get pulls a TournamentApi from its provider, constructs
 * the task with it, and passes the new instance through the members injector before returning it.
 * create builds the factory from the injector and the provider.
 */
package ru.pelrorex.modules.match.tasks.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TournamentApi;

public final class TournamentInfoTask_Factory implements Factory<TournamentInfoTask> {
  private final MembersInjector<TournamentInfoTask> tournamentInfoTaskMembersInjector;

  private final Provider<TournamentApi> apiProvider;

  public TournamentInfoTask_Factory(
      MembersInjector<TournamentInfoTask> tournamentInfoTaskMembersInjector,
      Provider<TournamentApi> apiProvider) {
    // These asserts run only with assertions enabled; without them a null is kept and only
    // surfaces when get is called.
    assert tournamentInfoTaskMembersInjector != null;
    this.tournamentInfoTaskMembersInjector = tournamentInfoTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TournamentInfoTask get() {
    // Each call asks the provider again, so whether tasks share one TournamentApi depends on how
    // that binding is scoped.
    return MembersInjectors.injectMembers(
        tournamentInfoTaskMembersInjector,
        new TournamentInfoTask(apiProvider.get()));
  }

  public static Factory<TournamentInfoTask> create(
      MembersInjector<TournamentInfoTask> tournamentInfoTaskMembersInjector,
      Provider<TournamentApi> apiProvider) {
    return new TournamentInfoTask_Factory(tournamentInfoTaskMembersInjector, apiProvider);
  }
}
