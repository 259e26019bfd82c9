/*
 * Sets the two dependency fields of a PlayerCareerFragment, a PlayerCareerViewModel.Factory and an
 * ImageLoader. Each injectMembers call takes one value from each stored provider and passes it to
 * the static helper that assigns the matching field, setting the factory before the loader. The
 * helpers can also be called directly with existing objects.
 */
package ru.pelrorex.modules.match.ui.fragments.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.ui.viewmodels.player.PlayerCareerViewModel;

public final class PlayerCareerFragment_MembersInjector implements MembersInjector<PlayerCareerFragment> {
  private final Provider<PlayerCareerViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public PlayerCareerFragment_MembersInjector(
      Provider<PlayerCareerViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PlayerCareerFragment> create(
      Provider<PlayerCareerViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new PlayerCareerFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(PlayerCareerFragment instance) {
    // The fragment receives the factory, not a view model; building the view model is left to the
    // fragment's own code.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(PlayerCareerFragment instance,
      PlayerCareerViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(PlayerCareerFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
