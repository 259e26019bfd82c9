/*
 * Fills the injectable fields of FavouriteTagsActivityWithEditMode. injectMembers resolves a
 * view-model factory, an image loader and a favorites manager from its three providers, then
 * writes each one into the activity through the matching static setter. The static setters can
 * also be called alone to set one field without touching the others.
 */
package ru.pelrorex.modules.match.favourites.presentation.variant1;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class FavouriteTagsActivityWithEditMode_MembersInjector implements MembersInjector<FavouriteTagsActivityWithEditMode> {
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<FavoritesManager> favouriteManager;

  public FavouriteTagsActivityWithEditMode_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactory, Provider<ImageLoader> imageLoader,
      Provider<FavoritesManager> favouriteManager) {
    this.viewModelFactory = viewModelFactory;
    this.imageLoader = imageLoader;
    this.favouriteManager = favouriteManager;
  }

  @Override
  public void injectMembers(FavouriteTagsActivityWithEditMode instance) {
    // Providers are resolved at injection time, so the activity gets whatever they return at that
    // moment. If a provider throws, the fields after it stay unset.
    FavouriteTagsActivityWithEditMode_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    FavouriteTagsActivityWithEditMode_MembersInjector.injectImageLoader(instance, imageLoader.get());
    FavouriteTagsActivityWithEditMode_MembersInjector.injectFavouriteManager(instance, favouriteManager.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package; the value is
   * stored as given, null included.
   */
  public static void injectViewModelFactory(FavouriteTagsActivityWithEditMode instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(FavouriteTagsActivityWithEditMode instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFavouriteManager(FavouriteTagsActivityWithEditMode instance,
      FavoritesManager favouriteManager) {
    instance.favouriteManager = favouriteManager;
  }
}
