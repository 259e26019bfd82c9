/*
 * Fills the five injected fields of a FavouriteTagsActivity: the view model factory, image loader,
 * favorites manager, app link handler and search navigator. injectMembers takes one value from
 * each stored provider and hands it to the matching static inject method, which assigns the
 * activity field directly. The static methods can also be called one at a time to set a single
 * field. Because the fields are written from outside the activity class, they cannot be private;
 * since injectMembers does not guard against repeat calls, running it again replaces every field
 * with a new value from its provider.
 */
package ru.pelrorex.modules.match.favourites.presentation.variant1;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.navigator.SearchNavigator;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class FavouriteTagsActivity_MembersInjector implements MembersInjector<FavouriteTagsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<IAppLinkHandler> applinkHandlerProvider;

  private final Provider<SearchNavigator> searchNavigatorProvider;

  public FavouriteTagsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<FavoritesManager> favManagerProvider,
      Provider<IAppLinkHandler> applinkHandlerProvider,
      Provider<SearchNavigator> searchNavigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.favManagerProvider = favManagerProvider;
    this.applinkHandlerProvider = applinkHandlerProvider;
    this.searchNavigatorProvider = searchNavigatorProvider;
  }

  @Override
  public void injectMembers(FavouriteTagsActivity instance) {
    // Injects in a fixed order and calls each provider once per call; if a provider's get throws,
    // the fields set before it stay set and the rest keep their old values.
    FavouriteTagsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    FavouriteTagsActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FavouriteTagsActivity_MembersInjector.injectFavManager(instance, favManagerProvider.get());
    FavouriteTagsActivity_MembersInjector.injectApplinkHandler(instance, applinkHandlerProvider.get());
    FavouriteTagsActivity_MembersInjector.injectSearchNavigator(instance, searchNavigatorProvider.get());
  }

  public static void injectViewModelFactory(FavouriteTagsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the argument as given, null included; no check is made here.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(FavouriteTagsActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFavManager(FavouriteTagsActivity instance, FavoritesManager favManager) {
    instance.favManager = favManager;
  }

  public static void injectApplinkHandler(FavouriteTagsActivity instance,
      IAppLinkHandler applinkHandler) {
    instance.applinkHandler = applinkHandler;
  }

  public static void injectSearchNavigator(FavouriteTagsActivity instance,
      SearchNavigator searchNavigator) {
    instance.searchNavigator = searchNavigator;
  }
}
