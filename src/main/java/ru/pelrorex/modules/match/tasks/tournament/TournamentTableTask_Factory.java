/*
 * Dagger factory for TournamentTableTask, which needs two constructor dependencies. get takes a
 * TournamentApi and a TournamentTableBuilder from their providers, constructs the task with both,
 * and runs the members injector on the result. create builds the factory from the injector and
 * both providers. Nothing is cached, so every get call constructs a new task.
 */
package ru.pelrorex.modules.match.tasks.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TournamentApi;
import ru.pelrorex.modules.match.ui.builders.TournamentTableBuilder;

public final class TournamentTableTask_Factory implements Factory<TournamentTableTask> {
  private final MembersInjector<TournamentTableTask> tournamentTableTaskMembersInjector;

  private final Provider<TournamentApi> apiProvider;

  private final Provider<TournamentTableBuilder> builderProvider;

  public TournamentTableTask_Factory(
      MembersInjector<TournamentTableTask> tournamentTableTaskMembersInjector,
      Provider<TournamentApi> apiProvider,
      Provider<TournamentTableBuilder> builderProvider) {
    // All three asserts take effect only with assertions enabled; without them a null provider is
    // stored and fails later, in get.
    assert tournamentTableTaskMembersInjector != null;
    this.tournamentTableTaskMembersInjector = tournamentTableTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public TournamentTableTask get() {
    // Both providers are queried on every call, the API first and then the builder, and whether
    // the builder instance is shared between tasks depends on its binding.
    return MembersInjectors.injectMembers(
        tournamentTableTaskMembersInjector,
        new TournamentTableTask(apiProvider.get(), builderProvider.get()));
  }

  public static Factory<TournamentTableTask> create(
      MembersInjector<TournamentTableTask> tournamentTableTaskMembersInjector,
      Provider<TournamentApi> apiProvider,
      Provider<TournamentTableBuilder> builderProvider) {
    return new TournamentTableTask_Factory(tournamentTableTaskMembersInjector, apiProvider, builderProvider);
  }
}
