/*
 * Creates a new FavoriteTask on each get call from the FavoritesManager provider. The returned
 * task still needs withParams before it runs.
 */
package ru.pelrorex.modules.core.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;

public final class FavoriteTask_Factory implements Factory<FavoriteTask> {
  private final Provider<FavoritesManager> managerProvider;

  public FavoriteTask_Factory(Provider<FavoritesManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public FavoriteTask get() {
    return new FavoriteTask(managerProvider.get());
  }

  public static FavoriteTask_Factory create(Provider<FavoritesManager> managerProvider) {
    return new FavoriteTask_Factory(managerProvider);
  }
}
