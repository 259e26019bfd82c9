/*
 * Makes a new LoadFavoritesByTypeTask on each get from the FavoritesManager provider. Type,
 * category and start time are left at their defaults, so callers set them with withParams before
 * running.
 */
package ru.pelrorex.modules.core.tasks.favorite;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;

public final class LoadFavoritesByTypeTask_Factory implements Factory<LoadFavoritesByTypeTask> {
  private final Provider<FavoritesManager> favManagerProvider;

  public LoadFavoritesByTypeTask_Factory(Provider<FavoritesManager> favManagerProvider) {
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public LoadFavoritesByTypeTask get() {
    return new LoadFavoritesByTypeTask(favManagerProvider.get());
  }

  public static LoadFavoritesByTypeTask_Factory create(
      Provider<FavoritesManager> favManagerProvider) {
    return new LoadFavoritesByTypeTask_Factory(favManagerProvider);
  }
}
