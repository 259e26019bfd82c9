/*
 * Supplies FavoriteTagsDao for Dagger through DBModule.INSTANCE. The factory has no fields because
 * the module method takes no arguments.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.storage.dao.FavoriteTagsDao;

/**
 * Factory with no dependencies: each get() makes a new FavoriteTagsDao.
 */
public final class DBModule_ProvideFavoriteTagsDaoFactory implements Factory<FavoriteTagsDao> {
  @Override
  public FavoriteTagsDao get() {
    return provideFavoriteTagsDao();
  }

  public static DBModule_ProvideFavoriteTagsDaoFactory create() {
    // No new factory per call: InstanceHolder builds the single one the first time create()
    // touches it.
    return InstanceHolder.INSTANCE;
  }

  public static FavoriteTagsDao provideFavoriteTagsDao() {
    // Any null from the module stops here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.provideFavoriteTagsDao());
  }

  private static final class InstanceHolder {
    private static final DBModule_ProvideFavoriteTagsDaoFactory INSTANCE = new DBModule_ProvideFavoriteTagsDaoFactory();
  }
}
