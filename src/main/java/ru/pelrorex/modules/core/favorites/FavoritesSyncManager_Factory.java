/*
 * Assembles FavoritesSyncManager from ten dependencies supplied as providers. On get(), most
 * providers are resolved at once. The favorites API is wrapped in a lazy holder, and the sport and
 * tournament reference configs are handed over as providers, so those three are resolved only when
 * the manager itself asks for them. Each get() call constructs a new manager. create and
 * newInstance expose the same wiring as static entry points.
 */
package ru.pelrorex.modules.core.favorites;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.api.services.FavoritesApi;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.cache.ICleanUpManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.storage.dao.FavoritesSyncOperationDao;

public final class FavoritesSyncManager_Factory implements Factory<FavoritesSyncManager> {
  /**
   * Never called directly here; get() wraps it with DoubleCheck.lazy, so the API instance is
   * obtained on first use and then reused by that manager.
   */
  private final Provider<FavoritesApi> apiProvider;

  private final Provider<FavoritesSyncOperationDao> daoProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<ICleanUpManager> cleanUpManagerProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  /**
   * Passed through unresolved, so the manager can call get() on it whenever it needs a sport
   * config.
   */
  private final Provider<SportEtalonConfig> sportEtalonConfigProvider;

  private final Provider<TournamentEtalonConfig> tournamentEtalonConfigProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public FavoritesSyncManager_Factory(Provider<FavoritesApi> apiProvider,
      Provider<FavoritesSyncOperationDao> daoProvider, Provider<AuthManager> authManagerProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<ICleanUpManager> cleanUpManagerProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<SportEtalonConfig> sportEtalonConfigProvider,
      Provider<TournamentEtalonConfig> tournamentEtalonConfigProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.authManagerProvider = authManagerProvider;
    this.favManagerProvider = favManagerProvider;
    this.cleanUpManagerProvider = cleanUpManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.sportEtalonConfigProvider = sportEtalonConfigProvider;
    this.tournamentEtalonConfigProvider = tournamentEtalonConfigProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public FavoritesSyncManager get() {
    // DoubleCheck.lazy memoizes the first value the API provider returns, for this Lazy only. A
    // second get() creates a second Lazy and may obtain another API instance. The ten arguments
    // follow the FavoritesSyncManager constructor's positional order, so reordering either side
    // silently swaps same-typed values.
    return newInstance(DoubleCheck.lazy(apiProvider), daoProvider.get(), authManagerProvider.get(), favManagerProvider.get(), cleanUpManagerProvider.get(), appConfigProvider.get(), sportEtalonConfigProvider, tournamentEtalonConfigProvider, applicationScopeProvider.get(), appPreferencesProvider.get());
  }

  public static FavoritesSyncManager_Factory create(Provider<FavoritesApi> apiProvider,
      Provider<FavoritesSyncOperationDao> daoProvider, Provider<AuthManager> authManagerProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<ICleanUpManager> cleanUpManagerProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<SportEtalonConfig> sportEtalonConfigProvider,
      Provider<TournamentEtalonConfig> tournamentEtalonConfigProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new FavoritesSyncManager_Factory(apiProvider, daoProvider, authManagerProvider, favManagerProvider, cleanUpManagerProvider, appConfigProvider, sportEtalonConfigProvider, tournamentEtalonConfigProvider, applicationScopeProvider, appPreferencesProvider);
  }

  /**
   * Takes the API as a Lazy and the two reference configs as providers, matching what get()
   * passes. Callers building the manager by hand must supply the same deferred forms.
   */
  public static FavoritesSyncManager newInstance(Lazy<FavoritesApi> api,
      FavoritesSyncOperationDao dao, AuthManager authManager, FavoritesManager favManager,
      ICleanUpManager cleanUpManager, ApplicationConfig appConfig,
      Provider<SportEtalonConfig> sportEtalonConfigProvider,
      Provider<TournamentEtalonConfig> tournamentEtalonConfigProvider,
      CoroutineScope applicationScope, AppPreferences appPreferences) {
    return new FavoritesSyncManager(api, dao, authManager, favManager, cleanUpManager, appConfig, sportEtalonConfigProvider, tournamentEtalonConfigProvider, applicationScope, appPreferences);
  }
}
