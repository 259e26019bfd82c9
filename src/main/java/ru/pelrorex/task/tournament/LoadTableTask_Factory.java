/*
 * Creates LoadTableTask objects for dependency injection: each get call takes a TournamentApi from
 * its provider, constructs a new task with it, and applies member injection before returning it.
 * The asserts check for null only when assertions are enabled.
 */
package ru.pelrorex.task.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.TournamentApi;

public final class LoadTableTask_Factory implements Factory<LoadTableTask> {
  private final MembersInjector<LoadTableTask> membersInjector;
  private final Provider<TournamentApi> apiProvider;

  public LoadTableTask_Factory(MembersInjector<LoadTableTask> membersInjector,
      Provider<TournamentApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public LoadTableTask get() {
    LoadTableTask instance = new LoadTableTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static Factory<LoadTableTask> create(MembersInjector<LoadTableTask> membersInjector,
      Provider<TournamentApi> apiProvider) {
    return new LoadTableTask_Factory(membersInjector, apiProvider);
  }
}
