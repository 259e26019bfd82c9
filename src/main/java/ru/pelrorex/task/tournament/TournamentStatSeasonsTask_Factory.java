/*
 * Creates TournamentStatSeasonsTask instances for injection. get builds the task from the current
 * TournamentApi provider value and runs the members injector on it; create is a static wrapper
 * around the constructor.
 */
package ru.pelrorex.task.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.TournamentApi;

public final class TournamentStatSeasonsTask_Factory implements Factory<TournamentStatSeasonsTask> {
  private final MembersInjector<TournamentStatSeasonsTask> membersInjector;
  private final Provider<TournamentApi> apiProvider;

  public TournamentStatSeasonsTask_Factory(
      MembersInjector<TournamentStatSeasonsTask> membersInjector,
      Provider<TournamentApi> apiProvider) {
    // These null checks run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TournamentStatSeasonsTask get() {
    // A new instance on every call keeps each caller's id and flag separate.
    TournamentStatSeasonsTask instance =
        new TournamentStatSeasonsTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TournamentStatSeasonsTask> create(
      MembersInjector<TournamentStatSeasonsTask> membersInjector,
      Provider<TournamentApi> apiProvider) {
    return new TournamentStatSeasonsTask_Factory(membersInjector, apiProvider);
  }
}
