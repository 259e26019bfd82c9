/*
 * Builds LoadTableTask objects for Dagger by passing the provider's TournamentApi to the
 * constructor and then running the members injector on the new task.
 */
package ru.pelrorex.modules.match.tasks.tournament;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TournamentApi;

public final class LoadTableTask_Factory implements Factory<LoadTableTask> {

  private final MembersInjector<LoadTableTask> loadTableTaskMembersInjector;

  private final Provider<TournamentApi> apiProvider;

  public LoadTableTask_Factory(
      MembersInjector<LoadTableTask> loadTableTaskMembersInjector,
      Provider<TournamentApi> apiProvider) {
    // The asserts are checked only when enabled in the JVM, so otherwise a null argument slips
    // through until get uses it.
    assert loadTableTaskMembersInjector != null;
    this.loadTableTaskMembersInjector = loadTableTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public LoadTableTask get() {
    // Each call yields a new task, so season ids set through withParams stay separate.
    return MembersInjectors.injectMembers(
        loadTableTaskMembersInjector, new LoadTableTask(apiProvider.get()));
  }

  /**
   * Static creator equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<LoadTableTask> create(
      MembersInjector<LoadTableTask> loadTableTaskMembersInjector,
      Provider<TournamentApi> apiProvider) {
    return new LoadTableTask_Factory(loadTableTaskMembersInjector, apiProvider);
  }
}
