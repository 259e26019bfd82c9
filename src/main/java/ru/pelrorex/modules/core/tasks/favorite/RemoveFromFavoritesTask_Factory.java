/*
 * Builds RemoveFromFavoritesTask instances for Dagger. The constructor stores two providers, and
 * get() asks both of them for a value on every call, so each task receives whatever favorites
 * manager and sync-operations subject those providers return at that moment.
 */
package ru.pelrorex.modules.core.tasks.favorite;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.storage.model.match.FavoriteSyncOperation;

import rx.subjects.PublishSubject;

public final class RemoveFromFavoritesTask_Factory implements Factory<RemoveFromFavoritesTask> {
  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<PublishSubject<List<FavoriteSyncOperation>>> syncFavOperationsChangedProvider;

  public RemoveFromFavoritesTask_Factory(Provider<FavoritesManager> favoritesManagerProvider,
      Provider<PublishSubject<List<FavoriteSyncOperation>>> syncFavOperationsChangedProvider) {
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.syncFavOperationsChangedProvider = syncFavOperationsChangedProvider;
  }

  @Override
  public RemoveFromFavoritesTask get() {
    // A new task is built on every call. Whether tasks share one manager and one subject depends
    // on how the providers are scoped, not on this class.
    return new RemoveFromFavoritesTask(favoritesManagerProvider.get(), syncFavOperationsChangedProvider.get());
  }

  public static RemoveFromFavoritesTask_Factory create(Provider<FavoritesManager> favoritesManagerProvider, Provider<PublishSubject<List<FavoriteSyncOperation>>> syncFavOperationsChangedProvider) {
    return new RemoveFromFavoritesTask_Factory(favoritesManagerProvider, syncFavOperationsChangedProvider);
  }
}
