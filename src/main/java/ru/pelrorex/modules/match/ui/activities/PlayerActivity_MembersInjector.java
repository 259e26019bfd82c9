/*
 * Static setters that each write one dependency straight into the matching field of a
 * PlayerActivity. The class holds no state and has no method that applies them all at once, so the
 * caller must invoke each setter it needs, in whatever order it chooses.
 */
package ru.pelrorex.modules.match.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.legacy.util.AssetHelper;

public final class PlayerActivity_MembersInjector {
  public static void injectViewModelFactory(PlayerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(PlayerActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAssetHelper(PlayerActivity instance, AssetHelper assetHelper) {
    instance.assetHelper = assetHelper;
  }

  public static void injectFavManager(PlayerActivity instance, FavoritesManager favManager) {
    instance.favManager = favManager;
  }
}
