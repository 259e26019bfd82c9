/*
 * Builds StatsItemsTask for Dagger. get() constructs the task with a TournamentApi and a Resources
 * object from their providers, runs the members injector on it, and returns it. Each call returns
 * a new task.
 */
package ru.pelrorex.modules.match.tasks.stats;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TournamentApi;

public final class StatsItemsTask_Factory implements Factory<StatsItemsTask> {
  private final MembersInjector<StatsItemsTask> statsItemsTaskMembersInjector;
  private final Provider<TournamentApi> apiProvider;
  private final Provider<Resources> resProvider;

  public StatsItemsTask_Factory(
      MembersInjector<StatsItemsTask> statsItemsTaskMembersInjector,
      Provider<TournamentApi> apiProvider,
      Provider<Resources> resProvider) {
    // Null arguments are caught here only when assertions are enabled.
    assert statsItemsTaskMembersInjector != null;
    this.statsItemsTaskMembersInjector = statsItemsTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert resProvider != null;
    this.resProvider = resProvider;
  }

  @Override
  public StatsItemsTask get() {
    // Both providers are queried again on every get(), so the task receives whatever each provider
    // hands out at that moment.
    return MembersInjectors.injectMembers(
        statsItemsTaskMembersInjector,
        new StatsItemsTask(apiProvider.get(), resProvider.get()));
  }

  public static Factory<StatsItemsTask> create(
      MembersInjector<StatsItemsTask> statsItemsTaskMembersInjector,
      Provider<TournamentApi> apiProvider,
      Provider<Resources> resProvider) {
    return new StatsItemsTask_Factory(statsItemsTaskMembersInjector, apiProvider, resProvider);
  }
}
