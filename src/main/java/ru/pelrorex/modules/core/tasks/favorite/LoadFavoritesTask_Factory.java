/*
 * Creates a new LoadFavoritesTask each time get is called, passing it the manager from the
 * provider. The task uses its default category until withParams changes it.
 */
package ru.pelrorex.modules.core.tasks.favorite;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;

public final class LoadFavoritesTask_Factory implements Factory<LoadFavoritesTask> {
  private final Provider<FavoritesManager> favManagerProvider;

  public LoadFavoritesTask_Factory(Provider<FavoritesManager> favManagerProvider) {
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public LoadFavoritesTask get() {
    return new LoadFavoritesTask(favManagerProvider.get());
  }

  public static LoadFavoritesTask_Factory create(Provider<FavoritesManager> favManagerProvider) {
    return new LoadFavoritesTask_Factory(favManagerProvider);
  }
}
