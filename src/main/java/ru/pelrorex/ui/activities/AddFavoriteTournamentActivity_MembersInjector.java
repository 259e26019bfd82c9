/*
 * Fills the injectable fields of an AddFavoriteTournamentActivity. The ToolbarActivity injector
 * runs first, then the fav manager is resolved once with get(). The tournaments field receives the
 * Provider itself, which the activity calls for a task on each tournament load. create is a static
 * factory around the constructor.
 */
package ru.pelrorex.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.AsyncFavManager;
import ru.pelrorex.task.tournament.GetTournamentsTask;
import ru.pelrorex.ui.activities.base.ToolbarActivity;

public final class AddFavoriteTournamentActivity_MembersInjector
    implements MembersInjector<AddFavoriteTournamentActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<AsyncFavManager> favManagerProvider;
  private final Provider<GetTournamentsTask> getTournamentsTasksProvider;

  public AddFavoriteTournamentActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<AsyncFavManager> favManagerProvider,
      Provider<GetTournamentsTask> getTournamentsTasksProvider) {
    // These asserts only check when assertions are enabled; otherwise nulls are stored.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert getTournamentsTasksProvider != null;
    this.getTournamentsTasksProvider = getTournamentsTasksProvider;
  }

  @Override
  public void injectMembers(AddFavoriteTournamentActivity instance) {
    // A null activity is rejected before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.favManager = favManagerProvider.get();
    // Stores the provider, not a task, because the activity needs a separate task for each
    // request.
    instance.getTournamentsTasks = getTournamentsTasksProvider;
  }

  public static MembersInjector<AddFavoriteTournamentActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<AsyncFavManager> favManagerProvider,
      Provider<GetTournamentsTask> getTournamentsTasksProvider) {
    return new AddFavoriteTournamentActivity_MembersInjector(
        supertypeInjector, favManagerProvider, getTournamentsTasksProvider);
  }
}
