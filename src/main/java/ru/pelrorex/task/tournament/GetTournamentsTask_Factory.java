/*
 * Creates GetTournamentsTask objects for dependency injection: get takes a TournamentApi from its
 * provider, constructs a new task, and applies member injection before returning it. The asserts
 * reject null arguments only when assertions are enabled.
 */
package ru.pelrorex.task.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.TournamentApi;

public final class GetTournamentsTask_Factory implements Factory<GetTournamentsTask> {
  private final MembersInjector<GetTournamentsTask> membersInjector;
  private final Provider<TournamentApi> apiProvider;

  public GetTournamentsTask_Factory(MembersInjector<GetTournamentsTask> membersInjector,
      Provider<TournamentApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GetTournamentsTask get() {
    GetTournamentsTask instance = new GetTournamentsTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static Factory<GetTournamentsTask> create(
      MembersInjector<GetTournamentsTask> membersInjector,
      Provider<TournamentApi> apiProvider) {
    return new GetTournamentsTask_Factory(membersInjector, apiProvider);
  }
}
