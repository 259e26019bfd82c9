/*
 * Supplies FavoriteMatchesDao for Dagger by calling provideFavoriteMatchesDao on the DBModule
 * object. With no dependencies, the factory is stateless.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.storage.dao.FavoriteMatchesDao;

/**
 * Factory with no dependencies: each get() makes a new FavoriteMatchesDao.
 */
public final class DBModule_ProvideFavoriteMatchesDaoFactory implements Factory<FavoriteMatchesDao> {
  @Override
  public FavoriteMatchesDao get() {
    return provideFavoriteMatchesDao();
  }

  public static DBModule_ProvideFavoriteMatchesDaoFactory create() {
    // Every create() returns the same factory, held lazily in InstanceHolder; the JVM initialises
    // that class once, on first use.
    return InstanceHolder.INSTANCE;
  }

  public static FavoriteMatchesDao provideFavoriteMatchesDao() {
    // Throws NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.provideFavoriteMatchesDao());
  }

  private static final class InstanceHolder {
    private static final DBModule_ProvideFavoriteMatchesDaoFactory INSTANCE = new DBModule_ProvideFavoriteMatchesDaoFactory();
  }
}
