/*
 * Dagger factory for TournamentsTask. Each get() builds a new task with the API and item builder
 * taken from their Providers. It then hands the instance to the MembersInjector, so any field or
 * method injection runs after the constructor has finished. The non-null checks on the three
 * inputs are Java asserts that run only with assertions enabled. create() is a static shortcut
 * that wraps the constructor.
 */
package ru.pelrorex.task.center;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.TournamentApi;
import ru.pelrorex.ui.builders.TournamentItemBuilder;

public final class TournamentsTask_Factory implements Factory<TournamentsTask> {
  private final MembersInjector<TournamentsTask> membersInjector;

  private final Provider<TournamentApi> apiProvider;

  private final Provider<TournamentItemBuilder> builderProvider;

  public TournamentsTask_Factory(
      MembersInjector<TournamentsTask> membersInjector,
      Provider<TournamentApi> apiProvider,
      Provider<TournamentItemBuilder> builderProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public TournamentsTask get() {
    TournamentsTask instance =
        new TournamentsTask(apiProvider.get(), builderProvider.get());
    // Injection into members has to follow construction, because it needs the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TournamentsTask> create(
      MembersInjector<TournamentsTask> membersInjector,
      Provider<TournamentApi> apiProvider,
      Provider<TournamentItemBuilder> builderProvider) {
    return new TournamentsTask_Factory(membersInjector, apiProvider, builderProvider);
  }
}
