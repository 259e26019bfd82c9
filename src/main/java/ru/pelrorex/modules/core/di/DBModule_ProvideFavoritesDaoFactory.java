package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.storage.dao.FavoritesDao;

/**
 * Dagger factory for DBModule.provideFavoritesDao (on DBModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class DBModule_ProvideFavoritesDaoFactory implements Factory<FavoritesDao> {
  public DBModule_ProvideFavoritesDaoFactory() {
  }

  @Override
  public FavoritesDao get() {
    return provideFavoritesDao();
  }

  public static DBModule_ProvideFavoritesDaoFactory create() {
    return new DBModule_ProvideFavoritesDaoFactory();
  }

  public static FavoritesDao provideFavoritesDao() {
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.provideFavoritesDao());
  }
}
