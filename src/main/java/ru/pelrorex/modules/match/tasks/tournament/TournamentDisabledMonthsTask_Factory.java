/*
 * Dagger factory for TournamentDisabledMonthsTask. get takes a TournamentApi from the provider,
 * passes it to the task's constructor, and then runs the members injector on the new instance
 * before returning it. create is the static entry point that wraps the injector and the provider.
 * Nothing is cached here, so each get call builds a new task.
 */
package ru.pelrorex.modules.match.tasks.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TournamentApi;

public final class TournamentDisabledMonthsTask_Factory implements Factory<TournamentDisabledMonthsTask> {
  private final MembersInjector<TournamentDisabledMonthsTask> tournamentDisabledMonthsTaskMembersInjector;

  private final Provider<TournamentApi> apiProvider;

  public TournamentDisabledMonthsTask_Factory(
      MembersInjector<TournamentDisabledMonthsTask> tournamentDisabledMonthsTaskMembersInjector,
      Provider<TournamentApi> apiProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // argument is stored without complaint.
    assert tournamentDisabledMonthsTaskMembersInjector != null;
    this.tournamentDisabledMonthsTaskMembersInjector = tournamentDisabledMonthsTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TournamentDisabledMonthsTask get() {
    // Constructor injection happens first, and the field and method injection done by the members
    // injector follows on the constructed object.
    return MembersInjectors.injectMembers(
        tournamentDisabledMonthsTaskMembersInjector,
        new TournamentDisabledMonthsTask(apiProvider.get()));
  }

  public static Factory<TournamentDisabledMonthsTask> create(
      MembersInjector<TournamentDisabledMonthsTask> tournamentDisabledMonthsTaskMembersInjector,
      Provider<TournamentApi> apiProvider) {
    return new TournamentDisabledMonthsTask_Factory(tournamentDisabledMonthsTaskMembersInjector, apiProvider);
  }
}
