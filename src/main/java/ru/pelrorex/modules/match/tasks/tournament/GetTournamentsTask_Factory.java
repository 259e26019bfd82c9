/*
 * Creates GetTournamentsTask objects of this package for Dagger. Each task is built from a
 * TournamentApi taken from the provider and then passed through the members injector.
 */
package ru.pelrorex.modules.match.tasks.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TournamentApi;

public final class GetTournamentsTask_Factory implements Factory<GetTournamentsTask> {

  private final MembersInjector<GetTournamentsTask> getTournamentsTaskMembersInjector;

  private final Provider<TournamentApi> apiProvider;

  public GetTournamentsTask_Factory(
      MembersInjector<GetTournamentsTask> getTournamentsTaskMembersInjector,
      Provider<TournamentApi> apiProvider) {
    // These null checks fire only when assertions are enabled.
    assert getTournamentsTaskMembersInjector != null;
    this.getTournamentsTaskMembersInjector = getTournamentsTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GetTournamentsTask get() {
    // A new task is created per call, so parameters stored on one task never reach another.
    return MembersInjectors.injectMembers(
        getTournamentsTaskMembersInjector, new GetTournamentsTask(apiProvider.get()));
  }

  public static Factory<GetTournamentsTask> create(
      MembersInjector<GetTournamentsTask> getTournamentsTaskMembersInjector,
      Provider<TournamentApi> apiProvider) {
    // Same two arguments as the constructor, in the same order.
    return new GetTournamentsTask_Factory(getTournamentsTaskMembersInjector, apiProvider);
  }
}
