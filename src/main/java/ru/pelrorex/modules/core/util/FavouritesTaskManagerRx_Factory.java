/*
 * Dagger factory that builds a FavouritesTaskManagerRx from a FavoritesManager and a
 * PublishSubject of favorite sync operation lists. Both dependencies are read from their providers
 * on each get call, not when the factory is made. So each get yields a new manager wired to
 * whatever those providers supply at that moment.
 */
package ru.pelrorex.modules.core.util;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.storage.model.match.FavoriteSyncOperation;

import rx.subjects.PublishSubject;

public final class FavouritesTaskManagerRx_Factory implements Factory<FavouritesTaskManagerRx> {
  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<PublishSubject<List<FavoriteSyncOperation>>> syncFavChangesProvider;

  public FavouritesTaskManagerRx_Factory(
      Provider<FavoritesManager> favManagerProvider,
      Provider<PublishSubject<List<FavoriteSyncOperation>>> syncFavChangesProvider) {
    this.favManagerProvider = favManagerProvider;
    this.syncFavChangesProvider = syncFavChangesProvider;
  }

  @Override
  public FavouritesTaskManagerRx get() {
    return new FavouritesTaskManagerRx(favManagerProvider.get(), syncFavChangesProvider.get());
  }

  /**
   * Static entry point for the graph; equivalent to calling the constructor.
   */
  public static FavouritesTaskManagerRx_Factory create(
      Provider<FavoritesManager> favManagerProvider,
      Provider<PublishSubject<List<FavoriteSyncOperation>>> syncFavChangesProvider) {
    return new FavouritesTaskManagerRx_Factory(favManagerProvider, syncFavChangesProvider);
  }
}
