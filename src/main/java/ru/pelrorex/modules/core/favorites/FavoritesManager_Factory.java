/*
 * Builds FavoritesManager instances from three providers: the favorites DAO, a coroutine scope and
 * the application config. get() pulls one value from each provider and passes them to newInstance,
 * so each call yields a new manager, and this factory caches nothing itself. create and
 * newInstance let callers build the factory, or the manager, without going through get().
 */
package ru.pelrorex.modules.core.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.storage.dao.FavoritesDao;

public final class FavoritesManager_Factory implements Factory<FavoritesManager> {
  private final Provider<FavoritesDao> daoProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public FavoritesManager_Factory(Provider<FavoritesDao> daoProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    this.daoProvider = daoProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public FavoritesManager get() {
    // Arguments are resolved and passed in constructor order: DAO, scope, config.
    return newInstance(daoProvider.get(), applicationScopeProvider.get(), appConfigProvider.get());
  }

  public static FavoritesManager_Factory create(Provider<FavoritesDao> daoProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    return new FavoritesManager_Factory(daoProvider, applicationScopeProvider, appConfigProvider);
  }

  public static FavoritesManager newInstance(FavoritesDao dao, CoroutineScope applicationScope,
      ApplicationConfig appConfig) {
    return new FavoritesManager(dao, applicationScope, appConfig);
  }
}
