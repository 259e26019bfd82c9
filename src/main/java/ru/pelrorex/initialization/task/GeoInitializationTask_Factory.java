/*
 * Builds GeoInitializationTask objects for Dagger from four dependencies: locale holder, user API,
 * app preferences and an application coroutine scope. The providers are stored at construction and
 * resolved only when get() runs. get() passes their values to newInstance, which calls the task's
 * constructor, so each call yields a new task. Whether the dependencies themselves are shared
 * depends on how the providers are bound. create() and newInstance() let callers build the factory
 * or a task directly.
 */
package ru.pelrorex.initialization.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.api.services.UserApi;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class GeoInitializationTask_Factory implements Factory<GeoInitializationTask> {
  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<UserApi> apiProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public GeoInitializationTask_Factory(Provider<ILocaleHolder> localeHolderProvider,
      Provider<UserApi> apiProvider, Provider<AppPreferences> prefsProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.localeHolderProvider = localeHolderProvider;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public GeoInitializationTask get() {
    // Providers are read in constructor order: locale holder, API, preferences, then scope.
    // Because the four types differ, passing them in the wrong order fails to compile rather than
    // misbinding.
    return newInstance(localeHolderProvider.get(), apiProvider.get(), prefsProvider.get(), applicationScopeProvider.get());
  }

  public static GeoInitializationTask_Factory create(Provider<ILocaleHolder> localeHolderProvider,
      Provider<UserApi> apiProvider, Provider<AppPreferences> prefsProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new GeoInitializationTask_Factory(localeHolderProvider, apiProvider, prefsProvider, applicationScopeProvider);
  }

  public static GeoInitializationTask newInstance(ILocaleHolder localeHolder, UserApi api,
      AppPreferences prefs, CoroutineScope applicationScope) {
    return new GeoInitializationTask(localeHolder, api, prefs, applicationScope);
  }
}
