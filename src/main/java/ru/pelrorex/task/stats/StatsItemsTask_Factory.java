/*
 * Supplies StatsItemsTask instances for Dagger: get pulls a TournamentApi and a Resources from
 * their providers, builds the task with them, runs the members injector on it and returns it, so
 * every call yields a new task.
 */
package ru.pelrorex.task.stats;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.TournamentApi;

public final class StatsItemsTask_Factory implements Factory<StatsItemsTask> {
  private final MembersInjector<StatsItemsTask> membersInjector;
  private final Provider<TournamentApi> apiProvider;
  private final Provider<Resources> resProvider;

  public StatsItemsTask_Factory(
      MembersInjector<StatsItemsTask> membersInjector,
      Provider<TournamentApi> apiProvider,
      Provider<Resources> resProvider) {
    // Assertions are checked only when enabled at runtime, so without them null providers are
    // accepted and fail later on get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert resProvider != null;
    this.resProvider = resProvider;
  }

  @Override
  public StatsItemsTask get() {
    StatsItemsTask instance = new StatsItemsTask(apiProvider.get(), resProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StatsItemsTask> create(
      MembersInjector<StatsItemsTask> membersInjector,
      Provider<TournamentApi> apiProvider,
      Provider<Resources> resProvider) {
    return new StatsItemsTask_Factory(membersInjector, apiProvider, resProvider);
  }
}
