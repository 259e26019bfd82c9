/*
 * Builds UpdateFactsTask instances for dependency injection. It holds one Provider per constructor
 * argument. On each get() it asks every provider for a value and passes the three values into a
 * new task. Nothing is cached, so each call returns a fresh task.
 */
package ru.pelrorex.task.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.FactApi;
import ru.pelrorex.domain.manager.FactManager;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class UpdateFactsTask_Factory implements Factory<UpdateFactsTask> {
  private final Provider<FactApi> apiProvider;

  private final Provider<FactManager> managerProvider;

  private final Provider<AppPreferences> prefsProvider;

  public UpdateFactsTask_Factory(
      Provider<FactApi> apiProvider,
      Provider<FactManager> managerProvider, 
      Provider<AppPreferences> prefsProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // accepted here and is first used in get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UpdateFactsTask get() {
    return new UpdateFactsTask(apiProvider.get(), managerProvider.get(), prefsProvider.get());
  }

  public static Factory<UpdateFactsTask> create(
      Provider<FactApi> apiProvider,
      Provider<FactManager> managerProvider, 
      Provider<AppPreferences> prefsProvider) {
    return new UpdateFactsTask_Factory(apiProvider, managerProvider, prefsProvider);
  }
}
