/*
 * Builds AddToFavoritesTask for Dagger from a FavoritesManager provider and a provider of the
 * subject that carries favorite sync operations. Each get returns a new task, and the sync lists
 * that task emits go to whoever is subscribed to the subject it received. create builds the same
 * factory.
 */
package ru.pelrorex.modules.core.tasks.favorite;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.storage.model.match.FavoriteSyncOperation;

import rx.subjects.PublishSubject;

public final class AddToFavoritesTask_Factory implements Factory<AddToFavoritesTask> {
  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<PublishSubject<List<FavoriteSyncOperation>>> syncFavOperationsChangedProvider;

  public AddToFavoritesTask_Factory(Provider<FavoritesManager> favoritesManagerProvider,
      Provider<PublishSubject<List<FavoriteSyncOperation>>> syncFavOperationsChangedProvider) {
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.syncFavOperationsChangedProvider = syncFavOperationsChangedProvider;
  }

  @Override
  public AddToFavoritesTask get() {
    // The subject is read on every call. RemoveFromFavoritesTask takes a subject of the same type,
    // so both tasks publish to one stream whenever the provider returns one instance.
    return new AddToFavoritesTask(favoritesManagerProvider.get(), syncFavOperationsChangedProvider.get());
  }

  public static AddToFavoritesTask_Factory create(
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<PublishSubject<List<FavoriteSyncOperation>>> syncFavOperationsChangedProvider) {
    return new AddToFavoritesTask_Factory(favoritesManagerProvider, syncFavOperationsChangedProvider);
  }
}
