/*
 * Implements Dagger's MembersInjector for TeamActivity: the constructor stores four providers, and
 * injectMembers takes one value from each and writes it into the activity through the static
 * setters. The setters are plain field writes that can also be called alone with a value already
 * in hand. Nothing is checked, so a null from a provider simply ends up in the field.
 */
package ru.pelrorex.modules.match.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.legacy.util.AssetHelper;

public final class TeamActivity_MembersInjector implements MembersInjector<TeamActivity> {
  /**
   * Providers are kept rather than values, and get() is called again on every injectMembers call,
   * so whether two activities share an instance depends on each provider's scope.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AssetHelper> assetHelperProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  public TeamActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AssetHelper> assetHelperProvider,
      Provider<FavoritesManager> favManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.assetHelperProvider = assetHelperProvider;
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public void injectMembers(TeamActivity instance) {
    // Fields are assigned in a fixed order: view model factory, image loader, asset helper, then
    // favourites manager.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAssetHelper(instance, assetHelperProvider.get());
    injectFavManager(instance, favManagerProvider.get());
  }

  /**
   * Static, so it can be used without building an injector or supplying any providers.
   */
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
