/*
 * Supplies FavouritesWithEditModeViewModel instances. get() resolves a repository, an item builder
 * and a task manager from the three providers and passes them to the view model's constructor in
 * that order. The static create method only stores the providers, so no dependency is resolved
 * until get() is called.
 */
package ru.pelrorex.modules.match.favourites.presentation.variant1;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.FavouritesTaskManagerRx;
import ru.pelrorex.modules.match.favourites.data.FavouritesRepository;
import ru.pelrorex.modules.match.favourites.presentation.list.FavouriteItemsBuilder;

public final class FavouritesWithEditModeViewModel_Factory implements Factory<FavouritesWithEditModeViewModel> {
  private final Provider<FavouritesRepository> repositoryProvider;

  private final Provider<FavouriteItemsBuilder> builderProvider;

  private final Provider<FavouritesTaskManagerRx> favouriteTaskManagerProvider;

  public FavouritesWithEditModeViewModel_Factory(Provider<FavouritesRepository> repositoryProvider,
      Provider<FavouriteItemsBuilder> builderProvider,
      Provider<FavouritesTaskManagerRx> favouriteTaskManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.builderProvider = builderProvider;
    this.favouriteTaskManagerProvider = favouriteTaskManagerProvider;
  }

  @Override
  public FavouritesWithEditModeViewModel get() {
    // Builds a new view model on every call; keeping one instance per screen is up to the caller.
    // The argument order must match the constructor's parameters.
    return new FavouritesWithEditModeViewModel(repositoryProvider.get(), builderProvider.get(), favouriteTaskManagerProvider.get());
  }

  public static FavouritesWithEditModeViewModel_Factory create(
      Provider<FavouritesRepository> repositoryProvider,
      Provider<FavouriteItemsBuilder> builderProvider,
      Provider<FavouritesTaskManagerRx> favouriteTaskManagerProvider) {
    return new FavouritesWithEditModeViewModel_Factory(repositoryProvider, builderProvider, favouriteTaskManagerProvider);
  }
}
