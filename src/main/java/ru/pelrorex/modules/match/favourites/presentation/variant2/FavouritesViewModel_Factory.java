/*
 * Supplies FavouritesViewModel instances. get() resolves a favourites repository, an item builder
 * and a task manager from its providers and builds a new view model from them. It takes the same
 * three dependency types as the edit-mode view model factory, so both screens draw on the same
 * kinds of data and list-building sources.
 */
package ru.pelrorex.modules.match.favourites.presentation.variant2;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.FavouritesTaskManagerRx;
import ru.pelrorex.modules.match.favourites.data.FavouritesRepository;
import ru.pelrorex.modules.match.favourites.presentation.list.FavouriteItemsBuilder;

public final class FavouritesViewModel_Factory implements Factory<FavouritesViewModel> {
  private final Provider<FavouritesRepository> repositoryProvider;

  private final Provider<FavouriteItemsBuilder> builderProvider;

  private final Provider<FavouritesTaskManagerRx> favouriteTaskManagerProvider;

  public FavouritesViewModel_Factory(Provider<FavouritesRepository> repositoryProvider,
      Provider<FavouriteItemsBuilder> builderProvider,
      Provider<FavouritesTaskManagerRx> favouriteTaskManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.builderProvider = builderProvider;
    this.favouriteTaskManagerProvider = favouriteTaskManagerProvider;
  }

  @Override
  public FavouritesViewModel get() {
    // Each call makes a fresh view model and resolves every provider again.
    return new FavouritesViewModel(repositoryProvider.get(), builderProvider.get(), favouriteTaskManagerProvider.get());
  }

  /**
   * Only stores the providers; resolution waits until get() is called.
   */
  public static FavouritesViewModel_Factory create(
      Provider<FavouritesRepository> repositoryProvider,
      Provider<FavouriteItemsBuilder> builderProvider,
      Provider<FavouritesTaskManagerRx> favouriteTaskManagerProvider) {
    return new FavouritesViewModel_Factory(repositoryProvider, builderProvider, favouriteTaskManagerProvider);
  }
}
