/*
 * Dagger factory for TournamentsTask: each get() constructs a task from a freshly provided
 * TournamentApi and TournamentItemBuilder. It then passes the task through the members injector,
 * which applies field and method injection and returns the same instance.
 */
package ru.pelrorex.modules.match.tasks.center;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TournamentApi;
import ru.pelrorex.modules.match.ui.builders.TournamentItemBuilder;

public final class TournamentsTask_Factory implements Factory<TournamentsTask> {
  /**
   * Covers the injection the constructor does not, applied after construction in get().
   */
  private final MembersInjector<TournamentsTask> tournamentsTaskMembersInjector;

  private final Provider<TournamentApi> apiProvider;

  private final Provider<TournamentItemBuilder> builderProvider;

  public TournamentsTask_Factory(
      MembersInjector<TournamentsTask> tournamentsTaskMembersInjector,
      Provider<TournamentApi> apiProvider,
      Provider<TournamentItemBuilder> builderProvider) {
    // These asserts check for null only when assertions are enabled.
    assert tournamentsTaskMembersInjector != null;
    this.tournamentsTaskMembersInjector = tournamentsTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public TournamentsTask get() {
    return MembersInjectors.injectMembers(
        tournamentsTaskMembersInjector,
        new TournamentsTask(apiProvider.get(), builderProvider.get()));
  }

  /**
   * Only stores the injector and providers; nothing is resolved until get().
   */
  public static Factory<TournamentsTask> create(
      MembersInjector<TournamentsTask> tournamentsTaskMembersInjector,
      Provider<TournamentApi> apiProvider,
      Provider<TournamentItemBuilder> builderProvider) {
    return new TournamentsTask_Factory(
        tournamentsTaskMembersInjector, apiProvider, builderProvider);
  }
}
