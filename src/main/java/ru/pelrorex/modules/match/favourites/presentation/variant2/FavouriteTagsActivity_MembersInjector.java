/*
 * Fills the four injectable fields of FavouriteTagsActivity. injectMembers resolves a view-model
 * factory, an image loader, a favorites manager and an app-link handler from its providers and
 * assigns them through the static setters. It follows the same pattern as the edit-mode activity's
 * injector, with the app-link handler as the one extra dependency.
 */
package ru.pelrorex.modules.match.favourites.presentation.variant2;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class FavouriteTagsActivity_MembersInjector implements MembersInjector<FavouriteTagsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<FavoritesManager> favouriteManager;

  private final Provider<IAppLinkHandler> applinkHandlerProvider;

  public FavouriteTagsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactory, Provider<ImageLoader> imageLoader,
      Provider<FavoritesManager> favouriteManager,
      Provider<IAppLinkHandler> applinkHandlerProvider) {
    this.viewModelFactory = viewModelFactory;
    this.imageLoader = imageLoader;
    this.favouriteManager = favouriteManager;
    this.applinkHandlerProvider = applinkHandlerProvider;
  }

  @Override
  public void injectMembers(FavouriteTagsActivity instance) {
    // The four fields are set in a fixed order, but no setter reads another field, so the order
    // carries no meaning. If a provider throws, every field after it stays unset.
    FavouriteTagsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    FavouriteTagsActivity_MembersInjector.injectImageLoader(instance, imageLoader.get());
    FavouriteTagsActivity_MembersInjector.injectFavouriteManager(instance, favouriteManager.get());
    FavouriteTagsActivity_MembersInjector.injectApplinkHandler(instance, applinkHandlerProvider.get());
  }

  public static void injectViewModelFactory(FavouriteTagsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(FavouriteTagsActivity instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFavouriteManager(FavouriteTagsActivity instance,
      FavoritesManager favouriteManager) {
    instance.favouriteManager = favouriteManager;
  }

  /**
   * Sets the app-link handler field directly; the value is stored as given, null included.
   */
  public static void injectApplinkHandler(FavouriteTagsActivity instance,
      IAppLinkHandler applinkHandler) {
    instance.applinkHandler = applinkHandler;
  }
}
