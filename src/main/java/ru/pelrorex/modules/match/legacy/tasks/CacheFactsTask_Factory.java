/*
 * Dagger Factory for CacheFactsTask. Each get() obtains a FactApi and a FactManager from their
 * providers and builds a new task from them. create() returns a new factory around the two
 * providers rather than a shared instance.
 */
package ru.pelrorex.modules.match.legacy.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.services.FactApi;
import ru.pelrorex.modules.match.legacy.db.FactManager;

public final class CacheFactsTask_Factory implements Factory<CacheFactsTask> {
  private final Provider<FactApi> apiProvider;

  private final Provider<FactManager> managerProvider;

  public CacheFactsTask_Factory(
      Provider<FactApi> apiProvider, Provider<FactManager> managerProvider) {
    this.apiProvider = apiProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public CacheFactsTask get() {
    // Each call returns a fresh task, so no two callers of this factory share a task object.
    return new CacheFactsTask(apiProvider.get(), managerProvider.get());
  }

  public static CacheFactsTask_Factory create(
      Provider<FactApi> apiProvider, Provider<FactManager> managerProvider) {
    return new CacheFactsTask_Factory(apiProvider, managerProvider);
  }
}
