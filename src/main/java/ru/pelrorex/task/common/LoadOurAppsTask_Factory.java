/*
 * Supplies LoadOurAppsTask instances. get() pulls a value from the API provider and the
 * preferences provider, constructs the task with them in that order, then applies members
 * injection. create wraps the constructor.
 */
package ru.pelrorex.task.common;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class LoadOurAppsTask_Factory implements Factory<LoadOurAppsTask> {
  private final MembersInjector<LoadOurAppsTask> membersInjector;
  private final Provider<SportsApi> apiProvider;
  private final Provider<AppPreferences> preferencesProvider;
  public LoadOurAppsTask_Factory(MembersInjector<LoadOurAppsTask> membersInjector, Provider<SportsApi> apiProvider, Provider<AppPreferences> preferencesProvider) {
    // Null providers are caught here only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoadOurAppsTask get() {
    // A new task is made on every call, so no state is shared between the instances handed out.
    LoadOurAppsTask instance = new LoadOurAppsTask(apiProvider.get(), preferencesProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoadOurAppsTask> create(MembersInjector<LoadOurAppsTask> membersInjector, Provider<SportsApi> apiProvider, Provider<AppPreferences> preferencesProvider) {
    return new LoadOurAppsTask_Factory(membersInjector, apiProvider, preferencesProvider);
  }
}
