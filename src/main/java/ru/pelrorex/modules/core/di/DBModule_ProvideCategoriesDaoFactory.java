/*
 * Supplies CategoriesDao for Dagger from the DBModule object. The module needs no state, so this
 * factory has no fields.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.storage.dao.CategoriesDao;

/**
 * Factory with no dependencies: each get() makes a new CategoriesDao.
 */
public final class DBModule_ProvideCategoriesDaoFactory implements Factory<CategoriesDao> {
  @Override
  public CategoriesDao get() {
    return provideCategoriesDao();
  }

  public static DBModule_ProvideCategoriesDaoFactory create() {
    // Every call returns one shared factory. The holder class, and the instance in it, are created
    // only on first use.
    return InstanceHolder.INSTANCE;
  }

  public static CategoriesDao provideCategoriesDao() {
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.provideCategoriesDao());
  }

  private static final class InstanceHolder {
    private static final DBModule_ProvideCategoriesDaoFactory INSTANCE = new DBModule_ProvideCategoriesDaoFactory();
  }
}
