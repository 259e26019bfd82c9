/*
 * Dagger factory that creates a CacheFactsTask on each get call. The constructor receives the API
 * and the manager from their providers, and the members injector then fills injectable fields and
 * methods before the task is returned.
 */
package ru.pelrorex.modules.match.tasks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.FactApi;
import ru.pelrorex.modules.match.db.FactManager;

public final class CacheFactsTask_Factory implements Factory<CacheFactsTask> {
  private final MembersInjector<CacheFactsTask> cacheFactsTaskMembersInjector;
  private final Provider<FactApi> apiProvider;
  private final Provider<FactManager> managerProvider;

  public CacheFactsTask_Factory(
      MembersInjector<CacheFactsTask> cacheFactsTaskMembersInjector,
      Provider<FactApi> apiProvider,
      Provider<FactManager> managerProvider) {
    // These asserts check the providers only when the JVM runs with assertions enabled. Otherwise
    // a null is accepted here and fails later, in get.
    assert cacheFactsTaskMembersInjector != null;
    this.cacheFactsTaskMembersInjector = cacheFactsTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public CacheFactsTask get() {
    // Member injection runs after construction, so it works on a fully built task, and
    // injectMembers hands back that same instance.
    return MembersInjectors.injectMembers(
        cacheFactsTaskMembersInjector,
        new CacheFactsTask(apiProvider.get(), managerProvider.get()));
  }

  public static Factory<CacheFactsTask> create(
      MembersInjector<CacheFactsTask> cacheFactsTaskMembersInjector,
      Provider<FactApi> apiProvider,
      Provider<FactManager> managerProvider) {
    return new CacheFactsTask_Factory(cacheFactsTaskMembersInjector, apiProvider, managerProvider);
  }
}
