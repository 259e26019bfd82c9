/*
 * Dagger factory for TournamentsTask that keeps providers for the old match-center API and the
 * tournament item builder. Each get() reads both providers and hands the values to newInstance,
 * which runs the TournamentsTask constructor. create() wraps the two providers in a new factory.
 */
package ru.pelrorex.modules.matchcenter.old.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.ui.builders.TournamentItemBuilder;
import ru.pelrorex.modules.matchcenter.old.data.api.OldMatchCenterApi;

public final class TournamentsTask_Factory implements Factory<TournamentsTask> {
  private final Provider<OldMatchCenterApi> apiProvider;

  private final Provider<TournamentItemBuilder> builderProvider;

  public TournamentsTask_Factory(Provider<OldMatchCenterApi> apiProvider,
      Provider<TournamentItemBuilder> builderProvider) {
    this.apiProvider = apiProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public TournamentsTask get() {
    return newInstance(apiProvider.get(), builderProvider.get());
  }

  public static TournamentsTask_Factory create(Provider<OldMatchCenterApi> apiProvider,
      Provider<TournamentItemBuilder> builderProvider) {
    return new TournamentsTask_Factory(apiProvider, builderProvider);
  }

  /**
   * Static path for building the task from ready values; get() also goes through it.
   */
  public static TournamentsTask newInstance(OldMatchCenterApi api, TournamentItemBuilder builder) {
    return new TournamentsTask(api, builder);
  }
}
