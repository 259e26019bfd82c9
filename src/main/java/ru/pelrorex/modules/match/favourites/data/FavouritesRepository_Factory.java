/*
 * Builds FavouritesRepository instances for Dagger. Each get() call pulls a FavoritesManager from
 * the stored provider and passes it to a new repository, so whether repositories share one manager
 * depends on how that provider is bound.
 */
package ru.pelrorex.modules.match.favourites.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;

public final class FavouritesRepository_Factory implements Factory<FavouritesRepository> {
  private final Provider<FavoritesManager> favManagerProvider;

  public FavouritesRepository_Factory(Provider<FavoritesManager> favManagerProvider) {
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public FavouritesRepository get() {
    return new FavouritesRepository(favManagerProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() runs.
   */
  public static FavouritesRepository_Factory create(Provider<FavoritesManager> favManagerProvider) {
    return new FavouritesRepository_Factory(favManagerProvider);
  }
}
