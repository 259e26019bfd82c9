/*
 * Creates FavouritesViewModel instances from a FavoritesManager and a FavouriteItemsBuilder. get
 * pulls both from their providers and passes them to newInstance, which calls the constructor
 * directly.
 */
package ru.pelrorex.modules.match.favourites.presentation.variant1;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.match.favourites.presentation.list.FavouriteItemsBuilder;

public final class FavouritesViewModel_Factory implements Factory<FavouritesViewModel> {
  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<FavouriteItemsBuilder> builderProvider;

  public FavouritesViewModel_Factory(Provider<FavoritesManager> favManagerProvider,
      Provider<FavouriteItemsBuilder> builderProvider) {
    this.favManagerProvider = favManagerProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public FavouritesViewModel get() {
    // Each call asks both providers again and builds a new view model; sharing any state between
    // view models depends on the providers' scope.
    return newInstance(favManagerProvider.get(), builderProvider.get());
  }

  public static FavouritesViewModel_Factory create(Provider<FavoritesManager> favManagerProvider,
      Provider<FavouriteItemsBuilder> builderProvider) {
    return new FavouritesViewModel_Factory(favManagerProvider, builderProvider);
  }

  /**
   * Calls the constructor with the arguments as given, without null checks.
   */
  public static FavouritesViewModel newInstance(FavoritesManager favManager,
      FavouriteItemsBuilder builder) {
    return new FavouritesViewModel(favManager, builder);
  }
}
