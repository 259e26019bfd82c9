/*
 * Builds FantasyRepository instances from five providers: the API, preferences, resource manager,
 * application config and flag helper. The constructor and create only store the providers. get
 * resolves all five on each call and forwards them to newInstance, which calls the repository
 * constructor in the same order. The providers passed in, not this class, decide whether repeated
 * get calls share dependencies.
 */
package ru.pelrorex.modules.fantasy.runners.data.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.util.FlagHelper;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.fantasy.runners.data.api.FantasyApi;

public final class FantasyRepository_Factory implements Factory<FantasyRepository> {
  private final Provider<FantasyApi> apiProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<FlagHelper> flagHelperProvider;

  public FantasyRepository_Factory(Provider<FantasyApi> apiProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ApplicationConfig> appConfigProvider, Provider<FlagHelper> flagHelperProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.flagHelperProvider = flagHelperProvider;
  }

  @Override
  public FantasyRepository get() {
    // Providers are read in declaration order on every call, so each call builds a new repository;
    // this class does no caching.
    return newInstance(apiProvider.get(), preferencesProvider.get(), resourceManagerProvider.get(), appConfigProvider.get(), flagHelperProvider.get());
  }

  public static FantasyRepository_Factory create(Provider<FantasyApi> apiProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ApplicationConfig> appConfigProvider, Provider<FlagHelper> flagHelperProvider) {
    return new FantasyRepository_Factory(apiProvider, preferencesProvider, resourceManagerProvider, appConfigProvider, flagHelperProvider);
  }

  /**
   * Direct construction path for callers that already have the five dependencies at hand.
   */
  public static FantasyRepository newInstance(FantasyApi api, AppPreferences preferences,
      ResourceManager resourceManager, ApplicationConfig appConfig, FlagHelper flagHelper) {
    return new FantasyRepository(api, preferences, resourceManager, appConfig, flagHelper);
  }
}
