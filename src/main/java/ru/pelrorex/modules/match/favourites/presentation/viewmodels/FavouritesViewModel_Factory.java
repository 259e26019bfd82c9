/*
 * Dagger factory that builds a FavouritesViewModel from a FavoriteTagsManager and a
 * FavouriteItemsBuilder. The static create method wraps the two providers in a factory, and each
 * get call asks both providers for a value and passes them to newInstance. As a result, every get
 * produces a new view model, while the providers decide whether their dependencies are shared or
 * new. newInstance also lets callers that already hold both dependencies skip the providers
 * entirely.
 */
package ru.pelrorex.modules.match.favourites.presentation.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager;
import ru.pelrorex.modules.match.favourites.presentation.list.FavouriteItemsBuilder;

public final class FavouritesViewModel_Factory implements Factory<FavouritesViewModel> {
  private final Provider<FavoriteTagsManager> favTagManagerProvider;

  private final Provider<FavouriteItemsBuilder> builderProvider;

  public FavouritesViewModel_Factory(Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<FavouriteItemsBuilder> builderProvider) {
    this.favTagManagerProvider = favTagManagerProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public FavouritesViewModel get() {
    // The providers are called in constructor-argument order, tag manager first and then builder,
    // on every call, so nothing is cached by the factory itself.
    return newInstance(favTagManagerProvider.get(), builderProvider.get());
  }

  public static FavouritesViewModel_Factory create(
      Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<FavouriteItemsBuilder> builderProvider) {
    return new FavouritesViewModel_Factory(favTagManagerProvider, builderProvider);
  }

  public static FavouritesViewModel newInstance(FavoriteTagsManager favTagManager,
      FavouriteItemsBuilder builder) {
    return new FavouritesViewModel(favTagManager, builder);
  }
}
