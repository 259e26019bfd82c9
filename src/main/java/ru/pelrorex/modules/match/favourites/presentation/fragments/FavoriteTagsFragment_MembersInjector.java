/*
 * Sets the dependencies of FavoriteTagsFragment by assigning its fields directly, one field per
 * static inject method, so those fields must be visible from this package. injectMembers leaves
 * the instance unchanged, so the fragment's fields are filled only when the static methods are
 * called on it.
 */
package ru.pelrorex.modules.match.favourites.presentation.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler;
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager;
import ru.pelrorex.modules.core.navigator.SearchNavigator;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class FavoriteTagsFragment_MembersInjector implements MembersInjector<FavoriteTagsFragment> {
  @Override
  public void injectMembers(final FavoriteTagsFragment instance) {
  }

  public static void injectViewModelFactory(FavoriteTagsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain assignment with no null check, and a second call replaces the earlier value.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(FavoriteTagsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFavTagManager(FavoriteTagsFragment instance,
      FavoriteTagsManager favTagManager) {
    instance.favTagManager = favTagManager;
  }

  public static void injectApplinkHandler(FavoriteTagsFragment instance,
      IAppLinkHandler applinkHandler) {
    instance.applinkHandler = applinkHandler;
  }

  public static void injectSearchNavigator(FavoriteTagsFragment instance,
      SearchNavigator searchNavigator) {
    instance.searchNavigator = searchNavigator;
  }
}
