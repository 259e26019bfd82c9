/*
 * Creates TournamentStatTask instances. get constructs a task with the API from its provider, runs
 * the members injector on it and returns it; create wraps the constructor.
 */
package ru.pelrorex.task.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.TournamentApi;

public final class TournamentStatTask_Factory implements Factory<TournamentStatTask> {
  private final MembersInjector<TournamentStatTask> membersInjector;
  private final Provider<TournamentApi> apiProvider;

  public TournamentStatTask_Factory(MembersInjector<TournamentStatTask> membersInjector,
      Provider<TournamentApi> apiProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TournamentStatTask get() {
    // Each call yields a separate task, so parameters set by one caller never reach another.
    TournamentStatTask instance =
        new TournamentStatTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TournamentStatTask> create(
      MembersInjector<TournamentStatTask> membersInjector,
      Provider<TournamentApi> apiProvider) {
    return new TournamentStatTask_Factory(membersInjector, apiProvider);
  }
}
