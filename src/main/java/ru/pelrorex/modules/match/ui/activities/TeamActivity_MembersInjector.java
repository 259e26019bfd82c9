package ru.pelrorex.modules.match.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.legacy.util.AssetHelper;

/**
 * Dagger member injector for TeamActivity; the same four fields as PlayerActivity, set by direct
 * assignment.
 */
public final class TeamActivity_MembersInjector implements MembersInjector<TeamActivity> {
  public static void injectViewModelFactory(TeamActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(TeamActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAssetHelper(TeamActivity instance, AssetHelper assetHelper) {
    instance.assetHelper = assetHelper;
  }

  public static void injectFavManager(TeamActivity instance, FavoritesManager favManager) {
    instance.favManager = favManager;
  }
}
