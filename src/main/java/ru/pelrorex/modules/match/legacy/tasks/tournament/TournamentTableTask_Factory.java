/*
 * Builds TournamentTableTask instances for Dagger. Each get call asks both providers again, passes
 * their values to the task constructor, and then runs the members injector on the new object.
 * Every call returns a new task.
 */
package ru.pelrorex.modules.match.legacy.tasks.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.services.TournamentApi;
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentTableBuilder;

public final class TournamentTableTask_Factory implements Factory<TournamentTableTask> {
  private final MembersInjector<TournamentTableTask> tournamentTableTaskMembersInjector;

  private final Provider<TournamentApi> apiProvider;

  private final Provider<TournamentTableBuilder> builderProvider;

  public TournamentTableTask_Factory(
      MembersInjector<TournamentTableTask> tournamentTableTaskMembersInjector,
      Provider<TournamentApi> apiProvider,
      Provider<TournamentTableBuilder> builderProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored unchecked and fails later, in get.
    assert tournamentTableTaskMembersInjector != null;
    this.tournamentTableTaskMembersInjector = tournamentTableTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public TournamentTableTask get() {
    // Constructor injection happens first. The members injector then fills any injected fields of
    // the new task, and the task is returned.
    return MembersInjectors.injectMembers(
        tournamentTableTaskMembersInjector,
        new TournamentTableTask(apiProvider.get(), builderProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but hands the result back as the
   * Factory interface.
   */
  public static Factory<TournamentTableTask> create(
      MembersInjector<TournamentTableTask> tournamentTableTaskMembersInjector,
      Provider<TournamentApi> apiProvider,
      Provider<TournamentTableBuilder> builderProvider) {
    return new TournamentTableTask_Factory(
        tournamentTableTaskMembersInjector, apiProvider, builderProvider);
  }
}
