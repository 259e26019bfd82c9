/*
 * Wires a PlayerCareerNewFragment with its PlayerCareerNewViewModel.Factory and an ImageLoader.
 * The injector keeps one provider for each, and every injectMembers call reads both and writes
 * them into the fragment's fields through the static helpers. A caller holding ready objects can
 * use those helpers without building an injector.
 */
package ru.pelrorex.modules.match.ui.fragments.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.ui.viewmodels.player.PlayerCareerNewViewModel;

public final class PlayerCareerNewFragment_MembersInjector implements MembersInjector<PlayerCareerNewFragment> {
  private final Provider<PlayerCareerNewViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public PlayerCareerNewFragment_MembersInjector(
      Provider<PlayerCareerNewViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PlayerCareerNewFragment> create(
      Provider<PlayerCareerNewViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new PlayerCareerNewFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(PlayerCareerNewFragment instance) {
    // Provider values are read fresh on each call, so injecting a second fragment instance runs
    // both get() calls again.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(PlayerCareerNewFragment instance,
      PlayerCareerNewViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(PlayerCareerNewFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
