/*
 * Creates TournamentInfoTask instances. get takes a TournamentApi from its provider, constructs
 * the task, and runs the members injector on it before returning it; create wraps the constructor.
 */
package ru.pelrorex.task.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.TournamentApi;

public final class TournamentInfoTask_Factory implements Factory<TournamentInfoTask> {
  private final MembersInjector<TournamentInfoTask> membersInjector;
  private final Provider<TournamentApi> apiProvider;

  public TournamentInfoTask_Factory(MembersInjector<TournamentInfoTask> membersInjector,
      Provider<TournamentApi> apiProvider) {
    // These null checks apply only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TournamentInfoTask get() {
    // Every call builds a fresh task, so withParams state is never shared between callers.
    TournamentInfoTask instance =
        new TournamentInfoTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TournamentInfoTask> create(
      MembersInjector<TournamentInfoTask> membersInjector,
      Provider<TournamentApi> apiProvider) {
    return new TournamentInfoTask_Factory(membersInjector, apiProvider);
  }
}
